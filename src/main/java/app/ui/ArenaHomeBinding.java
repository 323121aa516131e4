package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds direct references to the children of the arena home layout, so callers can skip repeated id
 * lookups.
 */
public final class ArenaHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ShimmerFrameLayout shimmerLayout;

    public final ConstraintLayout loadingLayout;

    public final LottieAnimationView loadingAnimation;

    public final ConstraintLayout failedLayout;

    public final LottieAnimationView lottieAnimationError;

    public final Button retryButton;

    /**
     * The sections' rows (HomeAdapter2), set once the arena home is built.
     */
    public final RecyclerView recyclerViewArenaHome;

    /**
     * Stores the arguments as given, without checks.
     */
    public ArenaHomeBinding(ConstraintLayout root, ShimmerFrameLayout shimmerLayout, ConstraintLayout loadingLayout, LottieAnimationView loadingAnimation, ConstraintLayout failedLayout, LottieAnimationView lottieAnimationError, Button retryButton, RecyclerView recyclerViewArenaHome) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.loadingLayout = loadingLayout;
        this.loadingAnimation = loadingAnimation;
        this.failedLayout = failedLayout;
        this.lottieAnimationError = lottieAnimationError;
        this.retryButton = retryButton;
        this.recyclerViewArenaHome = recyclerViewArenaHome;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the arena home layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static ArenaHomeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.arenaHome, parent, false));
    }

    public static ArenaHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.arenaHome, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static ArenaHomeBinding bind(View view) {
        int i = IdRes.shimmerLayout;
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, i);
        if (shimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.loadingLayout;
        ConstraintLayout loadingLayout = ViewBindings.findChildViewById(view, i);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.loadingAnimation;
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(view, i);
        if (loadingAnimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.failedLayout;
        ConstraintLayout failedLayout = ViewBindings.findChildViewById(view, i);
        if (failedLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lottieAnimationError;
        LottieAnimationView lottieAnimationError = ViewBindings.findChildViewById(view, i);
        if (lottieAnimationError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.retryButton;
        Button retryButton = ViewBindings.findChildViewById(view, i);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.recyclerViewArenaHome;
        RecyclerView recyclerViewArenaHome = ViewBindings.findChildViewById(view, i);
        if (recyclerViewArenaHome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new ArenaHomeBinding((ConstraintLayout) view, shimmerLayout, loadingLayout, loadingAnimation, failedLayout, lottieAnimationError, retryButton, recyclerViewArenaHome);
    }
}
