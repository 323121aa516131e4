package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galsavik.jiogamessdk.utils.MovableFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds direct references to the children of the arena game play layout (LayoutIds.arenaLayout) that
 * GPArena uses. ArenaBindingFactory inflates the layout and looks every view up before it builds one.
 */
public final class ArenaLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout constraintLayoutLottie;

    public final ConstraintLayout deeplinkLoader;

    public final ConstraintLayout launchLoader;

    public final LottieAnimationView lottieTournament;

    public final LottieAnimationView lottieTournamentDeeplink;

    public final LottieAnimationView lottieChallenge;

    public final LottieAnimationView lottieChallengeDeeplink;

    public final TextView challengeLaunchText;

    public final TextView contestLaunchText;

    public final ConstraintLayout challengeDetailsLayout;

    public final ImageView gameIconImage;

    public final TextView gameNameText;

    public final TextView targetScoreText;

    public final LinearLayout challengeRewardLayout;

    public final ImageView crownIcon;

    public final ImageView couponIcon;

    public final TextView rewardText;

    public final TextView sponsorRewardText;

    public final ConstraintLayout rewardsLayout;

    public final LinearLayout rewardsList;

    public final WebView webView;

    public final ImageView exitButton;

    public final ConstraintLayout tutorialOverlay;

    public final ImageView fabTutorial;

    public final MovableFloatingActionButton fab;

    public final LinearLayout fabMenu;

    public final FloatingActionButton leaderboardButton;

    public final FloatingActionButton storyButton;

    public final FloatingActionButton shareButton;

    public ArenaLayoutBinding(ConstraintLayout root, ConstraintLayout constraintLayoutLottie, ConstraintLayout deeplinkLoader,
            ConstraintLayout launchLoader, LottieAnimationView lottieTournament, LottieAnimationView
            lottieTournamentDeeplink, LottieAnimationView lottieChallenge, LottieAnimationView
            lottieChallengeDeeplink, TextView challengeLaunchText, TextView contestLaunchText,
            ConstraintLayout challengeDetailsLayout, ImageView gameIconImage, TextView gameNameText, TextView
            targetScoreText, LinearLayout challengeRewardLayout, ImageView crownIcon, ImageView couponIcon,
            TextView rewardText, TextView sponsorRewardText, ConstraintLayout rewardsLayout, LinearLayout
            rewardsList, WebView webView, ImageView exitButton, ConstraintLayout tutorialOverlay, ImageView
            fabTutorial, MovableFloatingActionButton fab, LinearLayout fabMenu, FloatingActionButton
            leaderboardButton, FloatingActionButton storyButton, FloatingActionButton shareButton) {
        this.root = root;
        this.constraintLayoutLottie = constraintLayoutLottie;
        this.deeplinkLoader = deeplinkLoader;
        this.launchLoader = launchLoader;
        this.lottieTournament = lottieTournament;
        this.lottieTournamentDeeplink = lottieTournamentDeeplink;
        this.lottieChallenge = lottieChallenge;
        this.lottieChallengeDeeplink = lottieChallengeDeeplink;
        this.challengeLaunchText = challengeLaunchText;
        this.contestLaunchText = contestLaunchText;
        this.challengeDetailsLayout = challengeDetailsLayout;
        this.gameIconImage = gameIconImage;
        this.gameNameText = gameNameText;
        this.targetScoreText = targetScoreText;
        this.challengeRewardLayout = challengeRewardLayout;
        this.crownIcon = crownIcon;
        this.couponIcon = couponIcon;
        this.rewardText = rewardText;
        this.sponsorRewardText = sponsorRewardText;
        this.rewardsLayout = rewardsLayout;
        this.rewardsList = rewardsList;
        this.webView = webView;
        this.exitButton = exitButton;
        this.tutorialOverlay = tutorialOverlay;
        this.fabTutorial = fabTutorial;
        this.fab = fab;
        this.fabMenu = fabMenu;
        this.leaderboardButton = leaderboardButton;
        this.storyButton = storyButton;
        this.shareButton = shareButton;
    }

    /**
     * Required by ViewBinding. Returns the root that ArenaBindingFactory inflated.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
