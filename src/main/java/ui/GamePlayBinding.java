package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galsavik.jiogamessdk.utils.MovableFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the game play screen (web view, loading animation,
 * movable FAB and its menu, tutorial overlay). When a binding comes from inflate, every reference
 * is non-null, because inflate throws before construction if any required view is missing.
 */
public final class GamePlayBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it (rootLayout is the same view).
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final View overlayLayout;
    @NonNull public final View gameContainer;
    @NonNull public final View playerListLayout;
    @NonNull public final MovableFloatingActionButton fabButton;
    @NonNull public final View fabMenu;
    @NonNull public final FloatingActionButton fabExitItem;
    @NonNull public final FloatingActionButton fabInviteItem;
    @NonNull public final FloatingActionButton fabInfoItem;
    @NonNull public final FloatingActionButton fabAlertItem;
    @NonNull public final View leaderboardButton;
    @NonNull public final View tutorialMask;
    @NonNull public final View tutorialHint;
    @NonNull public final View tutorialPanel;
    @NonNull public final View overlayBackground;
    @NonNull public final WebView webView;
    @NonNull public final ImageView gameLogo;
    @NonNull public final ImageView gameIcon;
    @NonNull public final View shareButton;
    @NonNull public final View exitButton;
    @NonNull public final View closeButton;
    @NonNull public final ConstraintLayout relativeLayoutLottie;
    @NonNull public final LinearLayout llGameIconTile;
    @NonNull public final LottieAnimationView animationView;

    private GamePlayBinding(ConstraintLayout root, View[] views) {
        this.root = root;
        this.rootLayout = root;
        this.overlayLayout = views[1];
        this.gameContainer = views[2];
        this.playerListLayout = views[3];
        this.fabButton = (MovableFloatingActionButton) views[4];
        this.fabMenu = views[5];
        this.fabExitItem = (FloatingActionButton) views[6];
        this.fabInviteItem = (FloatingActionButton) views[7];
        this.fabInfoItem = (FloatingActionButton) views[8];
        this.fabAlertItem = (FloatingActionButton) views[9];
        this.leaderboardButton = views[10];
        this.tutorialMask = views[11];
        this.tutorialHint = views[12];
        this.tutorialPanel = views[13];
        this.overlayBackground = views[14];
        this.webView = (WebView) views[15];
        this.gameLogo = (ImageView) views[16];
        this.gameIcon = (ImageView) views[17];
        this.shareButton = views[18];
        this.exitButton = views[19];
        this.closeButton = views[20];
        this.relativeLayoutLottie = (ConstraintLayout) views[21];
        this.llGameIconTile = (LinearLayout) views[22];
        this.animationView = (LottieAnimationView) views[23];
    }

    /**
     * Required by ViewBinding. Returns the root that inflate created.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the game play layout unattached and resolves every child by id. A missing id throws
     * a NullPointerException naming it.
     */
    @NonNull
    public static GamePlayBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.gamePlay, null, false);
        int[] ids = {
                IdRes.overlayLayout,
                IdRes.gameContainer,
                IdRes.playerListLayout,
                IdRes.fabButton,
                IdRes.fabMenu,
                IdRes.fabExitItem,
                IdRes.fabInviteItem,
                IdRes.fabInfoItem,
                IdRes.fabAlertItem,
                IdRes.leaderboardButton,
                IdRes.tutorialMask,
                IdRes.tutorialHint,
                IdRes.tutorialPanel,
                IdRes.overlayBackground,
                IdRes.webView,
                IdRes.gameLogo,
                IdRes.gameIcon,
                IdRes.shareButton,
                IdRes.exitButton,
                IdRes.closeButton,
                IdRes.relativeLayoutLottie,
                IdRes.llGameIconTile,
                IdRes.animationView
        };
        View[] views = new View[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            views[i + 1] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i + 1] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new GamePlayBinding((ConstraintLayout) root, views);
    }
}
