package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the view-all layout under the names the arena challenge list (ViewAllC8)
 * and its callbacks use. ViewAllBindingFactory looks every view up, checks it is present and builds
 * this binding; the shimmer is read under two names, so both fields hold the same view.
 */
public final class ArenaChallengeViewAllBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView backButton;

    public final ImageView headerImage;

    public final ImageView challengeIconView;

    /** The crown mark, shown for a crowns challenge list. */
    public final ImageView crownsView;

    /** The challenge mark, shown for every other list. */
    public final ImageView challengesView;

    public final ImageView profileImage;

    public final ImageView shareButton;

    public final LinearLayout infoButton;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final ShimmerFrameLayout shimmerView;

    public final TextView titleView;

    public final TextView subHeaderView;

    /** The player's crowns. */
    public final TextView currencyView;

    public final TextView daysLeftView;

    /** "You won x/y". */
    public final TextView winTextView;

    public final MaterialToolbar toolbarArenaChallenge;

    /**
     * Stores the views as given, without checks.
     */
    public ArenaChallengeViewAllBinding(ConstraintLayout root, ImageView backButton, ImageView bannerImage,
            ImageView decorImage, ImageView iconImage, ImageView prizeImage, ImageView profileImage,
            ImageView shareImage, LinearLayout infoLayout, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout, TextView titleText, TextView descriptionText, TextView prizeText,
            TextView timerText, TextView countText, MaterialToolbar toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.headerImage = bannerImage;
        this.challengesView = decorImage;
        this.challengeIconView = iconImage;
        this.crownsView = prizeImage;
        this.profileImage = profileImage;
        this.shareButton = shareImage;
        this.infoButton = infoLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.shimmerView = shimmerLayout;
        this.titleView = titleText;
        this.subHeaderView = descriptionText;
        this.currencyView = prizeText;
        this.daysLeftView = timerText;
        this.winTextView = countText;
        this.toolbarArenaChallenge = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
