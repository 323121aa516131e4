package app.ads;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class DrawableIds {
    public static final int backArrow = R.drawable.back_arrow;
    public static final int bg_join = R.drawable.bg_join;
    public static final int bg_joined = R.drawable.bg_joined;
    public static final int blur_background = R.drawable.blur_background;
    public static final int cardBackground = R.drawable.card_background;
    public static final int crownIcon = R.drawable.crown_icon;
    public static final int enrolledStatusBackground = R.drawable.enrolled_status_background;
    public static final int g = R.drawable.g;
    public static final int joinStatusBackground = R.drawable.join_status_background;
    public static final int prizeIcon = R.drawable.prize_icon;
    public static final int rankOne = R.drawable.rank_one;
    public static final int rankOneSmall = R.drawable.rank_one_small;
    public static final int rankThree = R.drawable.rank_three;
    public static final int rankThreeSmall = R.drawable.rank_three_small;
    public static final int rankTwo = R.drawable.rank_two;
    public static final int rankTwoSmall = R.drawable.rank_two_small;
    public static final int replay = R.drawable.replay;
    public static final int takePartBackground = R.drawable.take_part_background;
    public static final int white_back_arrow = R.drawable.white_back_arrow;

    private DrawableIds() {
    }
}
