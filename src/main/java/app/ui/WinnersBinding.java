package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the winners screen's empty state, the user's own result row, the no-winners animation,
 * the loading bar and the winners list. WinnersFragment looks them up and checks them before it
 * builds this binding.
 */
public final class WinnersBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout emptyStateLayout;

    public final LinearLayout selfResultLayout;

    public final LottieAnimationView lottieAnimationError;

    public final ProgressBar progressBarLeaderboard;

    public final RecyclerView leaderboardList;

    public final TextView selfPlayer;

    public final TextView selfRank;

    public final TextView selfScore;

    /**
     * Stores the arguments as given, without checks.
     */
    public WinnersBinding(LinearLayout root, LinearLayout emptyStateLayout, LinearLayout selfResultLayout,
            LottieAnimationView lottieAnimationError, ProgressBar progressBarLeaderboard, RecyclerView leaderboardList,
            TextView selfPlayer, TextView selfRank, TextView selfScore) {
        this.root = root;
        this.emptyStateLayout = emptyStateLayout;
        this.selfResultLayout = selfResultLayout;
        this.lottieAnimationError = lottieAnimationError;
        this.progressBarLeaderboard = progressBarLeaderboard;
        this.leaderboardList = leaderboardList;
        this.selfPlayer = selfPlayer;
        this.selfRank = selfRank;
        this.selfScore = selfScore;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
