package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.IdRes;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the children of the hosted tournament details layout: the tab bar, back and invite
 * controls, the join button and its bottom bar, the loading animation and shimmer, the tabs, the
 * toolbar and the pager. UgtDetailsBinder looks them up and checks them before it builds this
 * binding.
 */
public final class UgtDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout clTabLayout;

    public final ImageView ivBack;

    public final TextView inviteButton;

    public final Button actionButton;

    public final ConstraintLayout llBottom;

    public final LottieAnimationView lottieAnimationError;

    public final ShimmerFrameLayout shimmer;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbarTournamentDetails;

    public final ViewPager2 viewPager;

    /** The join button under the name the details handler uses: the same view as actionButton. */
    public final Button joinButton;

    /** The join button's text (Sf), which shows "Join now", the fee or "Joining". */
    public final TextView title;

    /** The same view as title, under the name the details handler uses. */
    public final TextView joinText;

    /** The crown icon next to a paid join's fee. */
    public final ImageView joinFeeIcon;

    /** Shown when the details can't be loaded after a re-login. */
    public final View errorLayout;

    /**
     * Stores the arguments as given and looks up the join text, the fee icon and the error layout
     * in root.
     */
    public UgtDetailsBinding(ConstraintLayout root, ConstraintLayout clTabLayout, ImageView ivBack, TextView ivShare,
            Button join, ConstraintLayout llBottom, LottieAnimationView loader, ShimmerFrameLayout shimmerEffect,
            TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this(root, clTabLayout, ivBack, ivShare, join, llBottom, loader, shimmerEffect, tabLayout, toolbar, viewPager,
                (TextView) root.findViewById(IdRes.Sf), (ImageView) root.findViewById(IdRes.joinFeeIcon),
                root.findViewById(IdRes.errorLayout));
    }

    /**
     * Stores the arguments as given, without checks.
     */
    public UgtDetailsBinding(ConstraintLayout root, ConstraintLayout clTabLayout, ImageView ivBack, TextView ivShare,
            Button join, ConstraintLayout llBottom, LottieAnimationView loader, ShimmerFrameLayout shimmerEffect,
            TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager, TextView joinText,
            ImageView joinFeeIcon, View errorLayout) {
        this.root = root;
        this.clTabLayout = clTabLayout;
        this.ivBack = ivBack;
        this.inviteButton = ivShare;
        this.actionButton = join;
        this.llBottom = llBottom;
        this.lottieAnimationError = loader;
        this.shimmer = shimmerEffect;
        this.tabLayout = tabLayout;
        this.toolbarTournamentDetails = toolbar;
        this.viewPager = viewPager;
        this.joinButton = join;
        this.title = joinText;
        this.joinText = joinText;
        this.joinFeeIcon = joinFeeIcon;
        this.errorLayout = errorLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
