package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the children of the category list layout, so callers can skip repeated id
 * lookups.
 */
public final class CategoryListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final RecyclerView recyclerView;

    public final NestedScrollView nestedScrollView;

    public final LottieAnimationView lottieLoading;

    public final CardView loadMoreCard;

    public final LottieAnimationView lottieAnimationProgress;

    public final LottieAnimationView lottieNoDataAnimation;

    public final TextView textHeading;

    public final ImageView headerImage;

    public final TextView textTitle;

    public final TextView textSubtitle;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final ConstraintLayout bannerLayout;

    public final ConstraintLayout listLayout;

    public final ConstraintLayout emptyLayout;

    public final ConstraintLayout progressLayout;

    public final ConstraintLayout errorLayout;

    public final LottieAnimationView loadingView;

    /**
     * Stores the arguments as given, without checks.
     */
    public CategoryListBinding(ConstraintLayout root, ConstraintLayout contentLayout, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, NestedScrollView nestedScrollView, LottieAnimationView lottieLoading, CardView loadMoreCard, LottieAnimationView lottieAnimationProgress, LottieAnimationView lottieNoDataAnimation, TextView textHeading, ImageView headerImage, TextView textTitle, TextView textSubtitle, TabLayout tabLayout, ViewPager viewPager, ConstraintLayout bannerLayout, ConstraintLayout listLayout, ConstraintLayout emptyLayout, ConstraintLayout progressLayout, ConstraintLayout errorLayout, LottieAnimationView loadingView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.lottieLoading = lottieLoading;
        this.loadMoreCard = loadMoreCard;
        this.lottieAnimationProgress = lottieAnimationProgress;
        this.lottieNoDataAnimation = lottieNoDataAnimation;
        this.textHeading = textHeading;
        this.headerImage = headerImage;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bannerLayout = bannerLayout;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.progressLayout = progressLayout;
        this.errorLayout = errorLayout;
        this.loadingView = loadingView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the category list layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static CategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.categoryList, parent, false));
    }

    public static CategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.categoryList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static CategoryListBinding bind(View view) {
        int i = IdRes.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, i);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.shimmerLayout;
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, i);
        if (shimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.nestedScrollView;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, i);
        if (nestedScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lottieLoading;
        LottieAnimationView lottieLoading = ViewBindings.findChildViewById(view, i);
        if (lottieLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.loadMoreCard;
        CardView loadMoreCard = ViewBindings.findChildViewById(view, i);
        if (loadMoreCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lottieAnimationProgress;
        LottieAnimationView lottieAnimationProgress = ViewBindings.findChildViewById(view, i);
        if (lottieAnimationProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lottieNoDataAnimation;
        LottieAnimationView lottieNoDataAnimation = ViewBindings.findChildViewById(view, i);
        if (lottieNoDataAnimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textHeading;
        TextView textHeading = ViewBindings.findChildViewById(view, i);
        if (textHeading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.headerImage;
        ImageView headerImage = ViewBindings.findChildViewById(view, i);
        if (headerImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textTitle;
        TextView textTitle = ViewBindings.findChildViewById(view, i);
        if (textTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textSubtitle;
        TextView textSubtitle = ViewBindings.findChildViewById(view, i);
        if (textSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, i);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(view, i);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.bannerLayout;
        ConstraintLayout bannerLayout = ViewBindings.findChildViewById(view, i);
        if (bannerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.listLayout;
        ConstraintLayout listLayout = ViewBindings.findChildViewById(view, i);
        if (listLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.emptyLayout;
        ConstraintLayout emptyLayout = ViewBindings.findChildViewById(view, i);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.progressLayout;
        ConstraintLayout progressLayout = ViewBindings.findChildViewById(view, i);
        if (progressLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.errorLayout;
        ConstraintLayout errorLayout = ViewBindings.findChildViewById(view, i);
        if (errorLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.loadingView;
        LottieAnimationView loadingView = ViewBindings.findChildViewById(view, i);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new CategoryListBinding((ConstraintLayout) view, contentLayout, shimmerLayout, recyclerView, nestedScrollView, lottieLoading, loadMoreCard, lottieAnimationProgress, lottieNoDataAnimation, textHeading, headerImage, textTitle, textSubtitle, tabLayout, viewPager, bannerLayout, listLayout, emptyLayout, progressLayout, errorLayout, loadingView);
    }
}
