package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ads.IdRes;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the arena view-all layout: the retry button and action bar, dividers, the
 * game icon, the loading layout, the error animation, the scroll view and list, the loading
 * shimmer, the texts and the toolbar. ViewAllInflater looks them up and checks them before it
 * builds this binding.
 */
public final class ViewAllBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button retryButton;

    public final ConstraintLayout clActions;

    public final View divider1;

    public final View divider2;

    public final ImageView ivGameIcon;

    public final LinearLayout loadingLayout;

    public final LottieAnimationView lottieAnimationError;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView tvCategoryTitle;

    public final TextView tvGame;

    public final TextView tvLoadingGame;

    public final MaterialToolbar toolbarArenaViewAll;

    /** The info button (infoLayout) that opens the arena info. */
    public final LinearLayout infoButton;

    /** The crown balance text (prizeText). */
    public final TextView currencyView;

    /** The loading shimmer under the name the screen uses: the same view as shimmerLayout. */
    public final ShimmerFrameLayout shimmerView;

    /**
     * Stores the arguments as given and looks up the info button and the balance text in root.
     */
    public ViewAllBinding(LinearLayout root, Button btnContinue, ConstraintLayout clActions, View divider1, View divider2, ImageView ivGameIcon, LinearLayout loadingLayout, LottieAnimationView lottieAnimationView, NestedScrollView nestedScrollView, RecyclerView rvGameButton, ShimmerFrameLayout shimmerFL, TextView tvCategoryTitle, TextView tvGame, TextView tvLoadingGame, MaterialToolbar toolbar) {
        this(root, btnContinue, clActions, divider1, divider2, ivGameIcon, loadingLayout, lottieAnimationView, nestedScrollView, rvGameButton, shimmerFL, tvCategoryTitle, tvGame, tvLoadingGame, toolbar, (LinearLayout) root.findViewById(IdRes.infoLayout), (TextView) root.findViewById(IdRes.prizeText));
    }

    /**
     * Stores the arguments as given, without checks.
     */
    public ViewAllBinding(LinearLayout root, Button btnContinue, ConstraintLayout clActions, View divider1, View divider2, ImageView ivGameIcon, LinearLayout loadingLayout, LottieAnimationView lottieAnimationView, NestedScrollView nestedScrollView, RecyclerView rvGameButton, ShimmerFrameLayout shimmerFL, TextView tvCategoryTitle, TextView tvGame, TextView tvLoadingGame, MaterialToolbar toolbar, LinearLayout infoButton, TextView currencyView) {
        this.root = root;
        this.retryButton = btnContinue;
        this.clActions = clActions;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivGameIcon = ivGameIcon;
        this.loadingLayout = loadingLayout;
        this.lottieAnimationError = lottieAnimationView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = rvGameButton;
        this.shimmerLayout = shimmerFL;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvGame = tvGame;
        this.tvLoadingGame = tvLoadingGame;
        this.toolbarArenaViewAll = toolbar;
        this.infoButton = infoButton;
        this.currencyView = currencyView;
        this.shimmerView = shimmerFL;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
