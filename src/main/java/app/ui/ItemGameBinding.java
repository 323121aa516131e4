package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the children of the game row (item_game_row) layout, so callers can skip repeated id
 * lookups.
 */
public final class ItemGameBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView defaultImage;

    public final ImageView portraitImage;

    public final ImageView squareImage;

    public final ImageView landscapeImage;

    public final LinearLayout defaultContainer;

    public final LinearLayout portraitContainer;

    public final LinearLayout squareContainer;

    public final LinearLayout landscapeContainer;

    /**
     * Stores the arguments as given, without checks.
     */
    public ItemGameBinding(ConstraintLayout root, ImageView defaultImage, ImageView portraitImage, ImageView squareImage, ImageView landscapeImage, LinearLayout defaultContainer, LinearLayout portraitContainer, LinearLayout squareContainer, LinearLayout landscapeContainer) {
        this.root = root;
        this.defaultImage = defaultImage;
        this.portraitImage = portraitImage;
        this.squareImage = squareImage;
        this.landscapeImage = landscapeImage;
        this.defaultContainer = defaultContainer;
        this.portraitContainer = portraitContainer;
        this.squareContainer = squareContainer;
        this.landscapeContainer = landscapeContainer;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
