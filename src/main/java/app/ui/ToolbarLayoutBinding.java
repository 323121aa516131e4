/*
 * Holds typed references to a toolbar layout: a LinearLayout root, two images and a
 * MaterialToolbar. The constructor stores them as given, with no lookups or null checks.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(LinearLayout root, ImageView firstImage, ImageView secondImage,
            MaterialToolbar toolbar) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root that getRoot also returns, typed as LinearLayout to spare callers a cast.
     */
    public final LinearLayout getRootLayout() {
        return root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
