package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of activity_arena_leader_board, one arena tournament's leaderboard (LeaderBoardA).
 */
public final class LeaderBoardABinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialToolbar toolbarCategoryList;

    public final ImageView imageViewGameThumbnail;

    public final TextView textViewGameName;

    public final TextView textViewDescription;

    public final TextView tvTimer;

    public final ProgressBar progressBarTournament;

    public final LinearLayout layoutSelfResult;

    public final TextView textViewSelfRank;

    public final TextView textViewSelfPlayer;

    public final TextView textViewSelfScore;

    public final LinearLayout layoutCrowns;

    public final TextView textViewCrowns;

    public final LinearLayout layoutSelfPrize;

    public final ImageView imageViewSelfInfo;

    public final RecyclerView recyclerViewLeaderboard;

    public final ProgressBar progressBarLoading;

    public LeaderBoardABinding(LinearLayout root, MaterialToolbar toolbarCategoryList, ImageView imageViewGameThumbnail, TextView textViewGameName, TextView textViewDescription, TextView tvTimer, ProgressBar progressBarTournament, LinearLayout layoutSelfResult, TextView textViewSelfRank, TextView textViewSelfPlayer, TextView textViewSelfScore, LinearLayout layoutCrowns, TextView textViewCrowns, LinearLayout layoutSelfPrize, ImageView imageViewSelfInfo, RecyclerView recyclerViewLeaderboard, ProgressBar progressBarLoading) {
        this.root = root;
        this.toolbarCategoryList = toolbarCategoryList;
        this.imageViewGameThumbnail = imageViewGameThumbnail;
        this.textViewGameName = textViewGameName;
        this.textViewDescription = textViewDescription;
        this.tvTimer = tvTimer;
        this.progressBarTournament = progressBarTournament;
        this.layoutSelfResult = layoutSelfResult;
        this.textViewSelfRank = textViewSelfRank;
        this.textViewSelfPlayer = textViewSelfPlayer;
        this.textViewSelfScore = textViewSelfScore;
        this.layoutCrowns = layoutCrowns;
        this.textViewCrowns = textViewCrowns;
        this.layoutSelfPrize = layoutSelfPrize;
        this.imageViewSelfInfo = imageViewSelfInfo;
        this.recyclerViewLeaderboard = recyclerViewLeaderboard;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LeaderBoardABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LeaderBoardABinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_arena_leader_board, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up every view; the first missing one is named in the exception. */
    public static LeaderBoardABinding bind(View view) {
        int id = 0;
        id = R.id.toolbarCategoryList;
        MaterialToolbar toolbarCategoryList = ViewBindings.findChildViewById(view, id);
        if (toolbarCategoryList == null) {
            throw missing(view, id);
        }
        id = R.id.imageViewGameThumbnail;
        ImageView imageViewGameThumbnail = ViewBindings.findChildViewById(view, id);
        if (imageViewGameThumbnail == null) {
            throw missing(view, id);
        }
        id = R.id.textViewGameName;
        TextView textViewGameName = ViewBindings.findChildViewById(view, id);
        if (textViewGameName == null) {
            throw missing(view, id);
        }
        id = R.id.textViewDescription;
        TextView textViewDescription = ViewBindings.findChildViewById(view, id);
        if (textViewDescription == null) {
            throw missing(view, id);
        }
        id = R.id.tvTimer;
        TextView tvTimer = ViewBindings.findChildViewById(view, id);
        if (tvTimer == null) {
            throw missing(view, id);
        }
        id = R.id.progressBarTournament;
        ProgressBar progressBarTournament = ViewBindings.findChildViewById(view, id);
        if (progressBarTournament == null) {
            throw missing(view, id);
        }
        id = R.id.layoutSelfResult;
        LinearLayout layoutSelfResult = ViewBindings.findChildViewById(view, id);
        if (layoutSelfResult == null) {
            throw missing(view, id);
        }
        id = R.id.textViewSelfRank;
        TextView textViewSelfRank = ViewBindings.findChildViewById(view, id);
        if (textViewSelfRank == null) {
            throw missing(view, id);
        }
        id = R.id.textViewSelfPlayer;
        TextView textViewSelfPlayer = ViewBindings.findChildViewById(view, id);
        if (textViewSelfPlayer == null) {
            throw missing(view, id);
        }
        id = R.id.textViewSelfScore;
        TextView textViewSelfScore = ViewBindings.findChildViewById(view, id);
        if (textViewSelfScore == null) {
            throw missing(view, id);
        }
        id = R.id.layoutCrowns;
        LinearLayout layoutCrowns = ViewBindings.findChildViewById(view, id);
        if (layoutCrowns == null) {
            throw missing(view, id);
        }
        id = R.id.textViewCrowns;
        TextView textViewCrowns = ViewBindings.findChildViewById(view, id);
        if (textViewCrowns == null) {
            throw missing(view, id);
        }
        id = R.id.layoutSelfPrize;
        LinearLayout layoutSelfPrize = ViewBindings.findChildViewById(view, id);
        if (layoutSelfPrize == null) {
            throw missing(view, id);
        }
        id = R.id.imageViewSelfInfo;
        ImageView imageViewSelfInfo = ViewBindings.findChildViewById(view, id);
        if (imageViewSelfInfo == null) {
            throw missing(view, id);
        }
        id = R.id.recyclerViewLeaderboard;
        RecyclerView recyclerViewLeaderboard = ViewBindings.findChildViewById(view, id);
        if (recyclerViewLeaderboard == null) {
            throw missing(view, id);
        }
        id = R.id.progressBarLoading;
        ProgressBar progressBarLoading = ViewBindings.findChildViewById(view, id);
        if (progressBarLoading == null) {
            throw missing(view, id);
        }
        return new LeaderBoardABinding((LinearLayout) view, toolbarCategoryList, imageViewGameThumbnail, textViewGameName, textViewDescription, tvTimer, progressBarTournament, layoutSelfResult, textViewSelfRank, textViewSelfPlayer, textViewSelfScore, layoutCrowns, textViewCrowns, layoutSelfPrize, imageViewSelfInfo, recyclerViewLeaderboard, progressBarLoading);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
