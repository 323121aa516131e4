package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the children of the ad spot item (LayoutIds.item) layout, so callers can skip repeated id
 * lookups.
 */
public final class ItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout adSpotLayout;

    public final FrameLayout adContainer;

    /**
     * Stores the arguments as given, without checks.
     */
    public ItemBinding(ConstraintLayout root, ConstraintLayout adSpotLayout, FrameLayout adContainer) {
        this.root = root;
        this.adSpotLayout = adSpotLayout;
        this.adContainer = adContainer;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
