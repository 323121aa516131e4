package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the leaderboard layout (activity_leader_board). Two screens build it from
 * that layout, each with the views it uses: the arena leaderboard (LeaderBoardBindingFactory) and
 * the game leaderboard (LeaderBoardBindingFactory2). The views the other screen uses stay null.
 */
public final class LeaderBoardBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ViewGroup root;

    public final Toolbar toolbar;

    // The arena leaderboard's views.
    public final ImageView gameImage;
    public final TextView gameNameText;
    public final ImageView gameBannerImage;
    public final LinearLayout firstRankLayout;
    public final LinearLayout secondRankLayout;
    public final LinearLayout thirdRankLayout;
    public final ProgressBar progressBar;
    public final ProgressBar listProgressBar;
    public final RecyclerView leaderboardRecycler;
    public final TextView noDataText;
    public final TextView myRankText;
    public final TextView firstRankName;
    public final TextView secondRankName;
    public final TextView thirdRankName;
    public final TextView myScoreText;

    // The game leaderboard's views.
    public final ImageView bottomLeftOverFlowMenu;
    public final ImageView bottomRightOverFlowMenu;
    public final ImageView cashPointsGrp;
    public final ImageView cashPointsIcon;
    public final ImageView coinIcon;
    public final ImageView collapsingImage;
    public final ImageView cpIcon;
    public final AppBarLayout appbarLayout;
    public final LinearLayout cpGrp;
    public final LinearLayout enterContainer;
    public final LinearLayout onGoingContainer;
    public final RecyclerView rvLBoard;
    public final ShimmerFrameLayout shimmerLayout2;
    public final TextView txtView;
    public final TextView txtView0;
    public final TextView txtViewCash;
    public final TextView txtViewCp;
    public final TextView txtViewCp2;
    public final TextView txtViewHeCp;
    public final TextView txtViewHeCp2;
    public final TextView txtViewHeCp3;
    public final TextView txtViewHeCp4;

    /**
     * The arena leaderboard's binding. Stores the arguments as given, without checks.
     */
    public LeaderBoardBinding(LinearLayout root, ImageView gameImage, TextView gameNameText,
            ImageView gameBannerImage, LinearLayout firstRankLayout, LinearLayout secondRankLayout,
            LinearLayout thirdRankLayout, ProgressBar progressBar, ProgressBar listProgressBar,
            RecyclerView leaderboardRecycler, TextView noDataText, TextView myRankText,
            TextView firstRankName, TextView secondRankName, TextView thirdRankName, TextView myScoreText,
            MaterialToolbar toolbar) {
        this(root, toolbar, gameImage, gameNameText, gameBannerImage, firstRankLayout, secondRankLayout,
                thirdRankLayout, progressBar, listProgressBar, leaderboardRecycler, noDataText, myRankText,
                firstRankName, secondRankName, thirdRankName, myScoreText, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The game leaderboard's binding. Stores the arguments as given, without checks.
     */
    public LeaderBoardBinding(CoordinatorLayout root, ImageView bottomLeftOverFlowMenu,
            ImageView bottomRightOverFlowMenu, ImageView cashPointsGrp, ImageView cashPointsIcon,
            ImageView coinIcon, ImageView collapsingImage, ImageView cpIcon, AppBarLayout appbarLayout,
            LinearLayout cpGrp, LinearLayout enterContainer, LinearLayout onGoingContainer,
            RecyclerView rvLBoard, ShimmerFrameLayout shimmerLayout2, Toolbar toolbar, TextView txtView,
            TextView txtView0, TextView txtViewCash, TextView txtViewCp, TextView txtViewCp2,
            TextView txtViewHeCp, TextView txtViewHeCp2, TextView txtViewHeCp3, TextView txtViewHeCp4) {
        this(root, toolbar, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, bottomLeftOverFlowMenu, bottomRightOverFlowMenu, cashPointsGrp, cashPointsIcon,
                coinIcon, collapsingImage, cpIcon, appbarLayout, cpGrp, enterContainer, onGoingContainer,
                rvLBoard, shimmerLayout2, txtView, txtView0, txtViewCash, txtViewCp, txtViewCp2, txtViewHeCp,
                txtViewHeCp2, txtViewHeCp3, txtViewHeCp4);
    }

    private LeaderBoardBinding(ViewGroup root, Toolbar toolbar, ImageView gameImage, TextView gameNameText,
            ImageView gameBannerImage, LinearLayout firstRankLayout, LinearLayout secondRankLayout,
            LinearLayout thirdRankLayout, ProgressBar progressBar, ProgressBar listProgressBar,
            RecyclerView leaderboardRecycler, TextView noDataText, TextView myRankText,
            TextView firstRankName, TextView secondRankName, TextView thirdRankName, TextView myScoreText,
            ImageView bottomLeftOverFlowMenu, ImageView bottomRightOverFlowMenu, ImageView cashPointsGrp,
            ImageView cashPointsIcon, ImageView coinIcon, ImageView collapsingImage, ImageView cpIcon,
            AppBarLayout appbarLayout, LinearLayout cpGrp, LinearLayout enterContainer,
            LinearLayout onGoingContainer, RecyclerView rvLBoard, ShimmerFrameLayout shimmerLayout2,
            TextView txtView, TextView txtView0, TextView txtViewCash, TextView txtViewCp, TextView txtViewCp2,
            TextView txtViewHeCp, TextView txtViewHeCp2, TextView txtViewHeCp3, TextView txtViewHeCp4) {
        this.root = root;
        this.toolbar = toolbar;
        this.gameImage = gameImage;
        this.gameNameText = gameNameText;
        this.gameBannerImage = gameBannerImage;
        this.firstRankLayout = firstRankLayout;
        this.secondRankLayout = secondRankLayout;
        this.thirdRankLayout = thirdRankLayout;
        this.progressBar = progressBar;
        this.listProgressBar = listProgressBar;
        this.leaderboardRecycler = leaderboardRecycler;
        this.noDataText = noDataText;
        this.myRankText = myRankText;
        this.firstRankName = firstRankName;
        this.secondRankName = secondRankName;
        this.thirdRankName = thirdRankName;
        this.myScoreText = myScoreText;
        this.bottomLeftOverFlowMenu = bottomLeftOverFlowMenu;
        this.bottomRightOverFlowMenu = bottomRightOverFlowMenu;
        this.cashPointsGrp = cashPointsGrp;
        this.cashPointsIcon = cashPointsIcon;
        this.coinIcon = coinIcon;
        this.collapsingImage = collapsingImage;
        this.cpIcon = cpIcon;
        this.appbarLayout = appbarLayout;
        this.cpGrp = cpGrp;
        this.enterContainer = enterContainer;
        this.onGoingContainer = onGoingContainer;
        this.rvLBoard = rvLBoard;
        this.shimmerLayout2 = shimmerLayout2;
        this.txtView = txtView;
        this.txtView0 = txtView0;
        this.txtViewCash = txtViewCash;
        this.txtViewCp = txtViewCp;
        this.txtViewCp2 = txtViewCp2;
        this.txtViewHeCp = txtViewHeCp;
        this.txtViewHeCp2 = txtViewHeCp2;
        this.txtViewHeCp3 = txtViewHeCp3;
        this.txtViewHeCp4 = txtViewHeCp4;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
