/*
 * Inflates the home tabs layout and binds its child views in one pass. inflate checks twelve ids
 * in a fixed order and keeps seven of the views it finds, plus the LinearLayout root, as final
 * fields. The other five ids, a top view, the loading and content containers and two text views,
 * are only checked for presence. Any missing id ends the chain and throws with that id's resource
 * name, so a returned binding always has every field non-null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * View binding for the home tabs layout: a lottie animation, a shimmer
 * placeholder, a content RecyclerView inside a scroll view, the tab bar
 * and a ViewPager.
 */
public final class HomeTabsBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final LottieAnimationView loadingAnimation;
    public final View loadingDivider;

    public final RecyclerView contentRecyclerView;
    public final NestedScrollView scrollContainer;
    public final ShimmerFrameLayout shimmerOverlay;

    public final TabLayout tabLayout;

    public final ViewPager statusPager;

    public HomeTabsBinding(LinearLayout root, View loadingDivider, LottieAnimationView loadingAnimation,
            RecyclerView contentRecyclerView, NestedScrollView scrollContainer,
            ShimmerFrameLayout shimmerOverlay, TabLayout tabLayout, ViewPager statusPager) {
        rootLayout = root;
        this.loadingDivider = loadingDivider;
        this.loadingAnimation = loadingAnimation;
        this.contentRecyclerView = contentRecyclerView;
        this.scrollContainer = scrollContainer;
        this.shimmerOverlay = shimmerOverlay;
        this.tabLayout = tabLayout;
        this.statusPager = statusPager;
    }

    public static HomeTabsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated detached, so viewGroup only lends layout params.
        View rootView = inflater.inflate(LayoutIds.homeTabs, viewGroup, false);
        int viewId = IdRes.homeTabsTopView;
        LottieAnimationView lottie;
        View loadingDiv;
        RecyclerView contentList;
        NestedScrollView scrollPane;
        ShimmerFrameLayout shimmer;
        TabLayout tab;
        ViewPager pager;

        // The top view is required but not stored. If it is absent, the exception names
        // homeTabsTopView.
        if (ViewBindings.findChildViewById(rootView, viewId) != null) {
            viewId = IdRes.homeTabsLoadingDivider;
            if ((loadingDiv = ViewBindings.findChildViewById(rootView, viewId)) != null) {
                viewId = IdRes.homeTabsLoadingContainer;
                // The loading container must exist, though only the animation inside the chain is
                // kept.
                if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                    viewId = IdRes.homeTabsLoadingAnimation;
                    if ((lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                        viewId = IdRes.homeTabsContentContainer;
                        if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                            viewId = IdRes.homeTabsContentList;
                            if ((contentList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                viewId = IdRes.homeTabsScrollContainer;
                                if ((scrollPane = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                    viewId = IdRes.homeTabsShimmer;
                                    if ((shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                        viewId = IdRes.homeTabsTabLayout;
                                        if ((tab = (TabLayout) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                            viewId = IdRes.homeTabsFirstText;
                                            // Both text views are required here although the
                                            // binding keeps neither, so deleting them from the
                                            // layout breaks inflate.
                                            if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                viewId = IdRes.homeTabsSecondText;
                                                if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                    viewId = IdRes.homeTabsStatusPager;
                                                    if ((pager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                        // loadingDiv comes before lottie here, matching the
                                                        // constructor's parameter order rather than the
                                                        // order in which the fields are declared.
                                                        return new HomeTabsBinding((LinearLayout) rootView, loadingDiv,
                                                                lottie, contentList, scrollPane, shimmer, tab, pager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached on the first failed lookup, with viewId holding that lookup's id. A missing
        // shimmer layout, for example, leaves homeTabsShimmer here.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
