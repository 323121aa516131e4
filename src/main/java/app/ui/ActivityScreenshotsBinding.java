package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the children of the screenshots layout under the names the screenshots screen
 * (Screenshots) uses. ScreenshotsInflater looks every view up, checks it is present and builds
 * this binding.
 */
public final class ActivityScreenshotsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /** The close image. */
    public final ImageView logoImage;

    /** The root again: the player's preview view is added to it. */
    public final ConstraintLayout contentLayout;

    public final LottieAnimationView loadingAnimation;

    /** The trailer's player, shown in video mode. */
    public final PlayerView videoPlayer;

    /** The screenshot pager, shown otherwise. */
    public final ViewPager pager;

    /**
     * Stores the views as given, without checks.
     */
    public ActivityScreenshotsBinding(ConstraintLayout rootLayout, ImageView logoImage, ConstraintLayout contentLayout,
            LottieAnimationView loadingAnimation, PlayerView videoPlayer, ViewPager pager) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.videoPlayer = videoPlayer;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
