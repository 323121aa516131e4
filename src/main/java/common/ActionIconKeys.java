package common;

import app.R;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class ActionIconKeys {
    public static final int dislikedIcon = R.drawable.disliked_icon;
    public static final int likedIcon = R.drawable.liked_icon;
    public static final int notDislikedIcon = R.drawable.not_disliked_icon;
    public static final int notLikedIcon = R.drawable.not_liked_icon;
    public static final int replyIcon = R.drawable.reply_icon;

    private ActionIconKeys() {
    }
}
