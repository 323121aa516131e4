package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the children of activity_leader_board under the names the leaderboard screen (LeaderBoard)
 * and LeaderBoardResultHandler use. LeaderBoardBindingFactory2 looks every view up, checks it is
 * present and passes them in its lookup order.
 */
public final class ActivityLeaderBoardBinding implements ViewBinding {
    public final CoordinatorLayout root;

    /** The top three: each portrait and the blurred copy behind it. */
    public final ImageView imageViewRank1;
    public final ImageView imageViewRank1Background;
    public final ImageView imageViewRank2;
    public final ImageView imageViewRank2Background;
    public final ImageView imageViewRank3;
    public final ImageView imageViewRank3Background;

    /** The signed-in player's own card. */
    public final ImageView userImage;

    public final AppBarLayout appBarLayout;

    public final LinearLayout contentLayout;

    /** Shown only while the app bar is fully collapsed. */
    public final LinearLayout layoutCollapsedHeader;

    public final LinearLayout userRankLayout;

    /** Ranks from 4 on. */
    public final RecyclerView leadersRecycler;

    public final ShimmerFrameLayout loader;

    public final Toolbar toolbarLeaderBoard;

    public final TextView textViewNameRank1;
    public final TextView textViewScoreRank1;
    public final TextView textViewNameRank2;
    public final TextView textViewScoreRank2;
    public final TextView textViewNameRank3;
    public final TextView textViewScoreRank3;

    public final TextView userRankText;
    public final TextView userScoreText;
    public final TextView userNameText;

    /**
     * Stores the views as given, without checks, in LeaderBoardBindingFactory2's lookup order.
     */
    public ActivityLeaderBoardBinding(CoordinatorLayout root, ImageView imageViewRank1,
            ImageView imageViewRank1Background, ImageView imageViewRank2, ImageView imageViewRank2Background,
            ImageView imageViewRank3, ImageView imageViewRank3Background, ImageView userImage,
            AppBarLayout appBarLayout, LinearLayout contentLayout, LinearLayout layoutCollapsedHeader,
            LinearLayout userRankLayout, RecyclerView leadersRecycler, ShimmerFrameLayout loader,
            Toolbar toolbarLeaderBoard, TextView textViewNameRank1, TextView textViewScoreRank1,
            TextView textViewNameRank2, TextView textViewScoreRank2, TextView textViewNameRank3,
            TextView textViewScoreRank3, TextView userRankText, TextView userScoreText, TextView userNameText) {
        this.root = root;
        this.imageViewRank1 = imageViewRank1;
        this.imageViewRank1Background = imageViewRank1Background;
        this.imageViewRank2 = imageViewRank2;
        this.imageViewRank2Background = imageViewRank2Background;
        this.imageViewRank3 = imageViewRank3;
        this.imageViewRank3Background = imageViewRank3Background;
        this.userImage = userImage;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.layoutCollapsedHeader = layoutCollapsedHeader;
        this.userRankLayout = userRankLayout;
        this.leadersRecycler = leadersRecycler;
        this.loader = loader;
        this.toolbarLeaderBoard = toolbarLeaderBoard;
        this.textViewNameRank1 = textViewNameRank1;
        this.textViewScoreRank1 = textViewScoreRank1;
        this.textViewNameRank2 = textViewNameRank2;
        this.textViewScoreRank2 = textViewScoreRank2;
        this.textViewNameRank3 = textViewNameRank3;
        this.textViewScoreRank3 = textViewScoreRank3;
        this.userRankText = userRankText;
        this.userScoreText = userScoreText;
        this.userNameText = userNameText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
