package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the view-all slider layout that its screen uses: the two toolbar icons and
 * the toolbar. SliderInflater looks them up and checks them before it builds this binding.
 */
public final class ViewAllSliderBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView leadingImage;

    public final ImageView trailingImage;

    public final MaterialToolbar toolbar;

    /**
     * Stores the arguments as given, without checks.
     */
    public ViewAllSliderBinding(LinearLayout root, ImageView leadingImage, ImageView trailingImage,
            MaterialToolbar toolbar) {
        this.root = root;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
