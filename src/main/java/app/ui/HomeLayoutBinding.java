package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the children of the games home fragment layout (fragment_home) that JioGamesHomeFragment uses: the profile header, the crowns and rewards cards, the error and loading views and the home lists. JioGamesHomeFragment looks them up and builds it.
 */
public final class HomeLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final Button buttonProfile;

    public final Button buttonRetry;

    public final CardView cardViewCrowns;

    public final CardView cardViewHeader;

    public final CardView cardViewRewards;

    public final CardView cardViewTooltip;

    public final ConstraintLayout layoutCrowns;

    public final ConstraintLayout layoutError;

    public final ConstraintLayout layoutRewards;

    public final View divider;

    public final ImageView imageViewProfile;

    public final LinearLayout layoutProfile;

    public final LottieAnimationView lottieAnimationError;

    public final LottieAnimationView lottieGift;

    public final LottieAnimationView lottieLoading;

    public final ConstraintLayout layoutLoadMore;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView recyclerViewSecondary;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView textViewBalance;

    public final TextView textViewName;

    public final TextView textViewGamerName;

    /**
     * Stores the arguments as given, without checks.
     */
    public HomeLayoutBinding(ConstraintLayout root, Button buttonProfile, Button buttonRetry, CardView cardViewCrowns, CardView cardViewHeader, CardView cardViewRewards, CardView cardViewTooltip, ConstraintLayout layoutCrowns, ConstraintLayout layoutError, ConstraintLayout layoutRewards, View divider, ImageView imageViewProfile, LinearLayout layoutProfile, LottieAnimationView lottieAnimationError, LottieAnimationView lottieGift, LottieAnimationView lottieLoading, ConstraintLayout layoutLoadMore, NestedScrollView nestedScrollView, RecyclerView recyclerViewSecondary, ShimmerFrameLayout shimmerLayout, TextView textViewBalance, TextView textViewName, TextView textViewGamerName) {
        this.root = root;
        this.buttonProfile = buttonProfile;
        this.buttonRetry = buttonRetry;
        this.cardViewCrowns = cardViewCrowns;
        this.cardViewHeader = cardViewHeader;
        this.cardViewRewards = cardViewRewards;
        this.cardViewTooltip = cardViewTooltip;
        this.layoutCrowns = layoutCrowns;
        this.layoutError = layoutError;
        this.layoutRewards = layoutRewards;
        this.divider = divider;
        this.imageViewProfile = imageViewProfile;
        this.layoutProfile = layoutProfile;
        this.lottieAnimationError = lottieAnimationError;
        this.lottieGift = lottieGift;
        this.lottieLoading = lottieLoading;
        this.layoutLoadMore = layoutLoadMore;
        this.nestedScrollView = nestedScrollView;
        this.recyclerViewSecondary = recyclerViewSecondary;
        this.shimmerLayout = shimmerLayout;
        this.textViewBalance = textViewBalance;
        this.textViewName = textViewName;
        this.textViewGamerName = textViewGamerName;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
