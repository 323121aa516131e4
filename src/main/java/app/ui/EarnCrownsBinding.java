package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds direct references to the children of the earn crowns screen layout, so callers can skip repeated id
 * lookups.
 */
public final class EarnCrownsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final Toolbar toolbarEarnCrown;

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout collapsedTitleLayout;

    public final TextView toolbarCrownCountText;

    public final TextView crownCountText;

    public final ImageView infoButton;

    public final Button navigateButton;

    public final CoordinatorLayout rootContent;

    public final ConstraintLayout rewardContentView;

    public final LottieAnimationView adLoadingView;

    public final ConstraintLayout adsTestingLayout;

    public final ImageView closeAdsTestingButton;

    public final ConstraintLayout watchVideoLayout;

    public final Button watchVideoButton;

    public final TextView watchVideoText;

    public final ImageView wonCrownImage;

    public final ImageView wonCrownIcon;

    public final ImageView yetToWatchImage;

    public final Button landscapeAdButton1;

    public final Button landscapeAdButton2;

    public final Button landscapeAdButton3;

    public final Button landscapeAdButton4;

    public final Button landscapeAdButton5;

    public final Button landscapeAdButton6;

    public final Button landscapeAdButton7;

    public final Button landscapeAdButton8;

    public final Button landscapeAdButton9;

    public final Button landscapeAdButton10;

    public final Button landscapeAdButton11;

    public final Button landscapeAdButton12;

    public final Button landscapeAdButton13;

    public final Button landscapeAdButton14;

    public final Button portraitAdButton1;

    public final Button portraitAdButton2;

    public final Button portraitAdButton3;

    public final Button portraitAdButton4;

    public final Button portraitAdButton5;

    public final Button portraitAdButton6;

    public final Button portraitAdButton7;

    public final Button portraitAdButton8;

    public final Button portraitAdButton9;

    public final Button portraitAdButton10;

    public final Button portraitAdButton11;

    public final Button portraitAdButton12;

    public final Button portraitAdButton13;

    public final Button portraitAdButton14;

    public final ImageView scratchCardView;

    public final ImageView claimedView;

    public final RecyclerView streakRecyclerView;

    public final TextView buttonText;

    public final TextView descriptionText;

    public final TextView detailText;

    public final TextView footerText;

    public final ImageView bannerImage;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout streakLayout;

    public final TextView crownsCount;

    /*
     * The names the streak, claim and ad callbacks use for views above: the loader, the reward content,
     * the watch button and its layout.
     */
    public final LottieAnimationView loadingView;

    public final ConstraintLayout actionLayout;

    public final Button actionButton;

    public final LottieAnimationView videoRewardProgress;

    public final ConstraintLayout videoRewardLabel;

    public final Button videoRewardButton;

    public final ConstraintLayout videoRewardLayout;

    /**
     * Stores the arguments as given, without checks.
     */
    public EarnCrownsBinding(ConstraintLayout root, Toolbar toolbarEarnCrown, AppBarLayout appBarLayout, ConstraintLayout collapsedTitleLayout, TextView toolbarCrownCountText, TextView crownCountText, ImageView infoButton, Button navigateButton, CoordinatorLayout rootContent, ConstraintLayout rewardContentView, LottieAnimationView adLoadingView, ConstraintLayout adsTestingLayout, ImageView closeAdsTestingButton, ConstraintLayout watchVideoLayout, Button watchVideoButton, TextView watchVideoText, ImageView wonCrownImage, ImageView wonCrownIcon, ImageView yetToWatchImage, Button landscapeAdButton1, Button landscapeAdButton2, Button landscapeAdButton3, Button landscapeAdButton4, Button landscapeAdButton5, Button landscapeAdButton6, Button landscapeAdButton7, Button landscapeAdButton8, Button landscapeAdButton9, Button landscapeAdButton10, Button landscapeAdButton11, Button landscapeAdButton12, Button landscapeAdButton13, Button landscapeAdButton14, Button portraitAdButton1, Button portraitAdButton2, Button portraitAdButton3, Button portraitAdButton4, Button portraitAdButton5, Button portraitAdButton6, Button portraitAdButton7, Button portraitAdButton8, Button portraitAdButton9, Button portraitAdButton10, Button portraitAdButton11, Button portraitAdButton12, Button portraitAdButton13, Button portraitAdButton14, ImageView scratchCardView, ImageView claimedView, RecyclerView streakRecyclerView, TextView buttonText, TextView descriptionText, TextView detailText, TextView footerText, ImageView bannerImage, ConstraintLayout contentLayout, ConstraintLayout streakLayout, TextView crownsCount) {
        this.root = root;
        this.toolbarEarnCrown = toolbarEarnCrown;
        this.appBarLayout = appBarLayout;
        this.collapsedTitleLayout = collapsedTitleLayout;
        this.toolbarCrownCountText = toolbarCrownCountText;
        this.crownCountText = crownCountText;
        this.infoButton = infoButton;
        this.navigateButton = navigateButton;
        this.rootContent = rootContent;
        this.rewardContentView = rewardContentView;
        this.adLoadingView = adLoadingView;
        this.adsTestingLayout = adsTestingLayout;
        this.closeAdsTestingButton = closeAdsTestingButton;
        this.watchVideoLayout = watchVideoLayout;
        this.watchVideoButton = watchVideoButton;
        this.watchVideoText = watchVideoText;
        this.wonCrownImage = wonCrownImage;
        this.wonCrownIcon = wonCrownIcon;
        this.yetToWatchImage = yetToWatchImage;
        this.landscapeAdButton1 = landscapeAdButton1;
        this.landscapeAdButton2 = landscapeAdButton2;
        this.landscapeAdButton3 = landscapeAdButton3;
        this.landscapeAdButton4 = landscapeAdButton4;
        this.landscapeAdButton5 = landscapeAdButton5;
        this.landscapeAdButton6 = landscapeAdButton6;
        this.landscapeAdButton7 = landscapeAdButton7;
        this.landscapeAdButton8 = landscapeAdButton8;
        this.landscapeAdButton9 = landscapeAdButton9;
        this.landscapeAdButton10 = landscapeAdButton10;
        this.landscapeAdButton11 = landscapeAdButton11;
        this.landscapeAdButton12 = landscapeAdButton12;
        this.landscapeAdButton13 = landscapeAdButton13;
        this.landscapeAdButton14 = landscapeAdButton14;
        this.portraitAdButton1 = portraitAdButton1;
        this.portraitAdButton2 = portraitAdButton2;
        this.portraitAdButton3 = portraitAdButton3;
        this.portraitAdButton4 = portraitAdButton4;
        this.portraitAdButton5 = portraitAdButton5;
        this.portraitAdButton6 = portraitAdButton6;
        this.portraitAdButton7 = portraitAdButton7;
        this.portraitAdButton8 = portraitAdButton8;
        this.portraitAdButton9 = portraitAdButton9;
        this.portraitAdButton10 = portraitAdButton10;
        this.portraitAdButton11 = portraitAdButton11;
        this.portraitAdButton12 = portraitAdButton12;
        this.portraitAdButton13 = portraitAdButton13;
        this.portraitAdButton14 = portraitAdButton14;
        this.scratchCardView = scratchCardView;
        this.claimedView = claimedView;
        this.streakRecyclerView = streakRecyclerView;
        this.buttonText = buttonText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.bannerImage = bannerImage;
        this.contentLayout = contentLayout;
        this.streakLayout = streakLayout;
        this.crownsCount = crownsCount;
        this.loadingView = adLoadingView;
        this.actionLayout = rewardContentView;
        this.actionButton = watchVideoButton;
        this.videoRewardProgress = adLoadingView;
        this.videoRewardLabel = rewardContentView;
        this.videoRewardButton = watchVideoButton;
        this.videoRewardLayout = watchVideoLayout;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the earn crowns screen layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static EarnCrownsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.earnCrowns, parent, false));
    }

    public static EarnCrownsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static EarnCrownsBinding bind(View view) {
        int i = IdRes.toolbarEarnCrown;
        Toolbar toolbarEarnCrown = ViewBindings.findChildViewById(view, i);
        if (toolbarEarnCrown == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, i);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.collapsedTitleLayout;
        ConstraintLayout collapsedTitleLayout = ViewBindings.findChildViewById(view, i);
        if (collapsedTitleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.toolbarCrownCountText;
        TextView toolbarCrownCountText = ViewBindings.findChildViewById(view, i);
        if (toolbarCrownCountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.crownCountText;
        TextView crownCountText = ViewBindings.findChildViewById(view, i);
        if (crownCountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.infoButton;
        ImageView infoButton = ViewBindings.findChildViewById(view, i);
        if (infoButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.navigateButton;
        Button navigateButton = ViewBindings.findChildViewById(view, i);
        if (navigateButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.rootContent;
        CoordinatorLayout rootContent = ViewBindings.findChildViewById(view, i);
        if (rootContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.rewardContentView;
        ConstraintLayout rewardContentView = ViewBindings.findChildViewById(view, i);
        if (rewardContentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.adLoadingView;
        LottieAnimationView adLoadingView = ViewBindings.findChildViewById(view, i);
        if (adLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.adsTestingLayout;
        ConstraintLayout adsTestingLayout = ViewBindings.findChildViewById(view, i);
        if (adsTestingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.closeAdsTestingButton;
        ImageView closeAdsTestingButton = ViewBindings.findChildViewById(view, i);
        if (closeAdsTestingButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.watchVideoLayout;
        ConstraintLayout watchVideoLayout = ViewBindings.findChildViewById(view, i);
        if (watchVideoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.watchVideoButton;
        Button watchVideoButton = ViewBindings.findChildViewById(view, i);
        if (watchVideoButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.watchVideoText;
        TextView watchVideoText = ViewBindings.findChildViewById(view, i);
        if (watchVideoText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.wonCrownImage;
        ImageView wonCrownImage = ViewBindings.findChildViewById(view, i);
        if (wonCrownImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.wonCrownIcon;
        ImageView wonCrownIcon = ViewBindings.findChildViewById(view, i);
        if (wonCrownIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.yetToWatchImage;
        ImageView yetToWatchImage = ViewBindings.findChildViewById(view, i);
        if (yetToWatchImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton1;
        Button landscapeAdButton1 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton2;
        Button landscapeAdButton2 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton3;
        Button landscapeAdButton3 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton4;
        Button landscapeAdButton4 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton5;
        Button landscapeAdButton5 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton6;
        Button landscapeAdButton6 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton7;
        Button landscapeAdButton7 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton8;
        Button landscapeAdButton8 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton9;
        Button landscapeAdButton9 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton10;
        Button landscapeAdButton10 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton11;
        Button landscapeAdButton11 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton11 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton12;
        Button landscapeAdButton12 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton12 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton13;
        Button landscapeAdButton13 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton13 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.landscapeAdButton14;
        Button landscapeAdButton14 = ViewBindings.findChildViewById(view, i);
        if (landscapeAdButton14 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton1;
        Button portraitAdButton1 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton2;
        Button portraitAdButton2 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton3;
        Button portraitAdButton3 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton4;
        Button portraitAdButton4 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton5;
        Button portraitAdButton5 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton6;
        Button portraitAdButton6 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton7;
        Button portraitAdButton7 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton8;
        Button portraitAdButton8 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton9;
        Button portraitAdButton9 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton10;
        Button portraitAdButton10 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton11;
        Button portraitAdButton11 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton11 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton12;
        Button portraitAdButton12 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton12 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton13;
        Button portraitAdButton13 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton13 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.portraitAdButton14;
        Button portraitAdButton14 = ViewBindings.findChildViewById(view, i);
        if (portraitAdButton14 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.scratchCardView;
        ImageView scratchCardView = ViewBindings.findChildViewById(view, i);
        if (scratchCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.claimedView;
        ImageView claimedView = ViewBindings.findChildViewById(view, i);
        if (claimedView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.streakRecyclerView;
        RecyclerView streakRecyclerView = ViewBindings.findChildViewById(view, i);
        if (streakRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.buttonText;
        TextView buttonText = ViewBindings.findChildViewById(view, i);
        if (buttonText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(view, i);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(view, i);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.footerText;
        TextView footerText = ViewBindings.findChildViewById(view, i);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.bannerImage;
        ImageView bannerImage = ViewBindings.findChildViewById(view, i);
        if (bannerImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, i);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.streakLayout;
        ConstraintLayout streakLayout = ViewBindings.findChildViewById(view, i);
        if (streakLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = app.ads.R.id.crownsCount;
        TextView crownsCount = ViewBindings.findChildViewById(view, i);
        if (crownsCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new EarnCrownsBinding((ConstraintLayout) view, toolbarEarnCrown, appBarLayout, collapsedTitleLayout, toolbarCrownCountText, crownCountText, infoButton, navigateButton, rootContent, rewardContentView, adLoadingView, adsTestingLayout, closeAdsTestingButton, watchVideoLayout, watchVideoButton, watchVideoText, wonCrownImage, wonCrownIcon, yetToWatchImage, landscapeAdButton1, landscapeAdButton2, landscapeAdButton3, landscapeAdButton4, landscapeAdButton5, landscapeAdButton6, landscapeAdButton7, landscapeAdButton8, landscapeAdButton9, landscapeAdButton10, landscapeAdButton11, landscapeAdButton12, landscapeAdButton13, landscapeAdButton14, portraitAdButton1, portraitAdButton2, portraitAdButton3, portraitAdButton4, portraitAdButton5, portraitAdButton6, portraitAdButton7, portraitAdButton8, portraitAdButton9, portraitAdButton10, portraitAdButton11, portraitAdButton12, portraitAdButton13, portraitAdButton14, scratchCardView, claimedView, streakRecyclerView, buttonText, descriptionText, detailText, footerText, bannerImage, contentLayout, streakLayout, crownsCount);
    }
}
