package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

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

    /**
     * Stores the arguments as given, without checks.
     */
    public UgtDetailsBinding(ConstraintLayout root, ConstraintLayout clTabLayout, ImageView ivBack, TextView ivShare,
            Button join, ConstraintLayout llBottom, LottieAnimationView loader, ShimmerFrameLayout shimmerEffect,
            TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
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
    }

    @Override
    public View getRoot() {
        return root;
    }
}
