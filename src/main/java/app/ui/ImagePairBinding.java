/*
 * Holds two images and their ConstraintLayout root, all passed in by the caller, since this class
 * does no view lookup itself.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with two images inside a constraint layout root.
 */
public final class ImagePairBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public ImagePairBinding(ConstraintLayout root, ImageView first, ImageView second) {
        rootLayout = root;
        firstImage = first;
        secondImage = second;
    }

    /**
     * Returns the same root as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
