package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the category list screen's two header icons (search and share), its loading animation
 * and its toolbar. ViewAllCategoryBindingFactory looks them up and checks them before it builds
 * this binding.
 */
public final class ViewAllCategoryBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView searchVideo;

    public final ImageView share;

    public final LottieAnimationView lottieAnimationLoader;

    public final MaterialToolbar toolbarCategoryList;

    /**
     * Stores the arguments as given, without checks.
     */
    public ViewAllCategoryBinding(LinearLayout root, ImageView divider, ImageView dividerBottom,
            LottieAnimationView loader, MaterialToolbar toolbar) {
        this.root = root;
        this.searchVideo = divider;
        this.share = dividerBottom;
        this.lottieAnimationLoader = loader;
        this.toolbarCategoryList = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
