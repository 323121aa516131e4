package common;

import app.R;

/**
 * Drawables the code reads by these names: the comment actions' icons, the same ids the comment item passes them.
 */
public final class ActionIconKeys {
    public static final int dislikedIcon = R.drawable.ic_dislike_selected;
    public static final int likedIcon = R.drawable.ic_like_selected;
    public static final int notDislikedIcon = R.drawable.ic_dislike;
    public static final int notLikedIcon = R.drawable.ic_like;
    public static final int replyIcon = R.drawable.reply_icon;

    private ActionIconKeys() {
    }
}
