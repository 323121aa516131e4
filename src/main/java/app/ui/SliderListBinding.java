package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the children of the slider_list layout. SliderListFragment looks each one up, checks it is
 * present and builds this binding.
 */
public final class SliderListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LottieAnimationView loadingAnimation;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Stores the views as given, without checks.
     */
    public SliderListBinding(ConstraintLayout root, LottieAnimationView loadingAnimation, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
