package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the children of the game details screen layout, so callers can skip repeated id
 * lookups. GameDetailsViewBinder looks the views up and passes them in this order; GameDetails
 * reads them by these names.
 */
public final class GameDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final LinearLayout root;

    public final Button playButton;

    public final CardView favoriteLayout;

    public final CardView unfavoriteLayout;

    public final CardView shareButton;

    public final CardView searchIcon;

    public final CardView screenshotsContainer;

    public final ImageView bannerImage;

    public final ImageView gameTypeIcon;

    public final ImageView infoIcon;

    public final LinearLayout ageRatingContainer;

    public final LinearLayout favoriteIcon;

    public final ConstraintLayout levelContainer;

    public final LinearLayout unfavoriteIcon;

    public final ProgressBar playProgress;

    public final RecyclerView screenshotsRecycler;

    public final ScrollView contentLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final ShimmerFrameLayout tabLoader;

    public final TabLayout tabLayout;

    public final TextView ageRatingText;

    public final TextView containsText;

    public final TextView controllersText;

    public final TextView descriptionText;

    public final TextView developerText;

    public final TextView gameModeText;

    public final TextView gameNameText;

    public final TextView gameTypeText;

    public final TextView levelText;

    public final TextView localCoopText;

    public final TextView ratingText;

    public final TextView readMoreText;

    public final MaterialToolbar toolbarGameDetails;

    public final ViewPager2 viewPager;

    /**
     * Stores the arguments as given, without checks.
     */
    public GameDetailsBinding(LinearLayout root, Button playButton, CardView favoriteLayout, CardView unfavoriteLayout, CardView shareButton, CardView searchIcon, CardView screenshotsContainer, ImageView bannerImage, ImageView gameTypeIcon, ImageView infoIcon, LinearLayout ageRatingContainer, LinearLayout favoriteIcon, ConstraintLayout levelContainer, LinearLayout unfavoriteIcon, ProgressBar playProgress, RecyclerView screenshotsRecycler, ScrollView contentLayout, ShimmerFrameLayout shimmerLayout, ShimmerFrameLayout tabLoader, TabLayout tabLayout, TextView ageRatingText, TextView containsText, TextView controllersText, TextView descriptionText, TextView developerText, TextView gameModeText, TextView gameNameText, TextView gameTypeText, TextView levelText, TextView localCoopText, TextView ratingText, TextView readMoreText, MaterialToolbar toolbarGameDetails, ViewPager2 viewPager) {
        this.root = root;
        this.playButton = playButton;
        this.favoriteLayout = favoriteLayout;
        this.unfavoriteLayout = unfavoriteLayout;
        this.shareButton = shareButton;
        this.searchIcon = searchIcon;
        this.screenshotsContainer = screenshotsContainer;
        this.bannerImage = bannerImage;
        this.gameTypeIcon = gameTypeIcon;
        this.infoIcon = infoIcon;
        this.ageRatingContainer = ageRatingContainer;
        this.favoriteIcon = favoriteIcon;
        this.levelContainer = levelContainer;
        this.unfavoriteIcon = unfavoriteIcon;
        this.playProgress = playProgress;
        this.screenshotsRecycler = screenshotsRecycler;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.tabLoader = tabLoader;
        this.tabLayout = tabLayout;
        this.ageRatingText = ageRatingText;
        this.containsText = containsText;
        this.controllersText = controllersText;
        this.descriptionText = descriptionText;
        this.developerText = developerText;
        this.gameModeText = gameModeText;
        this.gameNameText = gameNameText;
        this.gameTypeText = gameTypeText;
        this.levelText = levelText;
        this.localCoopText = localCoopText;
        this.ratingText = ratingText;
        this.readMoreText = readMoreText;
        this.toolbarGameDetails = toolbarGameDetails;
        this.viewPager = viewPager;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
