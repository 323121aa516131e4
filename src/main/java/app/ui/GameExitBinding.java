package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the children of the game exit dialog layout, so callers can skip repeated id
 * lookups.
 */
public final class GameExitBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView ivGame1;

    public final ImageView ivGame2;

    public final ImageView ivGame3;

    public final ImageView ivGame4;

    public final ImageView ivGame5;

    public final ImageView ivGame6;

    public final LinearLayout layoutSecondRow;

    public final LinearLayout layoutFirstRow;

    public final TextView tvCancel;

    public final TextView tvMessage;

    public final TextView tvExit;

    /**
     * Stores the arguments as given, without checks.
     */
    public GameExitBinding(ConstraintLayout root, ImageView ivGame1, ImageView ivGame2, ImageView ivGame3, ImageView ivGame4, ImageView ivGame5, ImageView ivGame6, LinearLayout layoutSecondRow, LinearLayout layoutFirstRow, TextView tvCancel, TextView tvMessage, TextView tvExit) {
        this.root = root;
        this.ivGame1 = ivGame1;
        this.ivGame2 = ivGame2;
        this.ivGame3 = ivGame3;
        this.ivGame4 = ivGame4;
        this.ivGame5 = ivGame5;
        this.ivGame6 = ivGame6;
        this.layoutSecondRow = layoutSecondRow;
        this.layoutFirstRow = layoutFirstRow;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvExit = tvExit;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
