package ads;

import app.R;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class DrawableRes {
    public static final int fabCloseIcon = R.drawable.fab_close_icon;
    public static final int fabIcon = R.drawable.fab_icon;
    public static final int leaderboardIcon = R.drawable.leaderboard_icon;
    public static final int leaderboardIconClassic = R.drawable.leaderboard_icon_classic;
    public static final int shareIcon = R.drawable.share_icon;
    public static final int shareIconClassic = R.drawable.share_icon_classic;
    public static final int storyIcon = R.drawable.story_icon;
    public static final int storyIconClassic = R.drawable.story_icon_classic;

    private DrawableRes() {
    }
}
