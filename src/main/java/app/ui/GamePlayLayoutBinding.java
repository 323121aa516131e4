package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.IdRes;
import app.ads.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import com.galsavik.jiogamessdk.utils.MovableFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the children of the game-play layout (game_play) that GamePlayBinder resolves: the ad strip, the game container with its FAB menu, the search/voice row, the next-game prompt, the game frame and the web container.
 */
public final class GamePlayLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final LottieAnimationView adView;

    public final LinearLayout adLayout;

    public final ImageView closeAd;

    public final ConstraintLayout gameContainer;

    public final FloatingActionButton expand;

    public final FloatingActionButton refresh;

    public final FloatingActionButton home;

    public final MovableFloatingActionButton menuFab;

    public final FloatingActionButton close;

    public final ImageView searchIcon;

    public final ImageView voiceIcon;

    public final ImageView tr;

    public final ImageView bl;

    public final ImageView micIcon;

    public final ImageView nextGameThumb;

    public final LinearLayout nextPrompt;

    public final ConstraintLayout playAgain;

    public final FrameLayout gameFrame;

    public final ConstraintLayout webContainer;

    public final WebView webView;

    /**
     * Stores the arguments as given, without checks.
     */
    public GamePlayLayoutBinding(ConstraintLayout root, LottieAnimationView adView, LinearLayout adLayout, ImageView closeAd, ConstraintLayout gameContainer, FloatingActionButton expand, FloatingActionButton refresh, FloatingActionButton home, MovableFloatingActionButton menuFab, FloatingActionButton close, ImageView searchIcon, ImageView voiceIcon, ImageView tr, ImageView bl, ImageView micIcon, ImageView nextGameThumb, LinearLayout nextPrompt, ConstraintLayout playAgain, FrameLayout gameFrame, ConstraintLayout webContainer, WebView webView) {
        this.root = root;
        this.adView = adView;
        this.adLayout = adLayout;
        this.closeAd = closeAd;
        this.gameContainer = gameContainer;
        this.expand = expand;
        this.refresh = refresh;
        this.home = home;
        this.menuFab = menuFab;
        this.close = close;
        this.searchIcon = searchIcon;
        this.voiceIcon = voiceIcon;
        this.tr = tr;
        this.bl = bl;
        this.micIcon = micIcon;
        this.nextGameThumb = nextGameThumb;
        this.nextPrompt = nextPrompt;
        this.playAgain = playAgain;
        this.gameFrame = gameFrame;
        this.webContainer = webContainer;
        this.webView = webView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout with no parent.
     */
    public static GamePlayLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout without attaching it to parent, which only supplies layout parameters.
     */
    public static GamePlayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates LayoutIds.gamePlay, attaches it to parent when attachToParent is set, and resolves every required child by id.
     */
    public static GamePlayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.gamePlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception. Views with no field are required all the same.
     */
    public static GamePlayLayoutBinding bind(View view) {
        int i = IdRes.adView;
        LottieAnimationView adView = ViewBindings.findChildViewById(view, i);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.adLayout;
        LinearLayout adLayout = ViewBindings.findChildViewById(view, i);
        if (adLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.closeAd;
        ImageView closeAd = ViewBindings.findChildViewById(view, i);
        if (closeAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.adCard;
        CardView unusedAdCard = ViewBindings.findChildViewById(view, i);
        if (unusedAdCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.gameContainer;
        ConstraintLayout gameContainer = ViewBindings.findChildViewById(view, i);
        if (gameContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.expand;
        FloatingActionButton expand = ViewBindings.findChildViewById(view, i);
        if (expand == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.refresh;
        FloatingActionButton refresh = ViewBindings.findChildViewById(view, i);
        if (refresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.home;
        FloatingActionButton home = ViewBindings.findChildViewById(view, i);
        if (home == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.menuFab;
        MovableFloatingActionButton menuFab = ViewBindings.findChildViewById(view, i);
        if (menuFab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.close;
        FloatingActionButton close = ViewBindings.findChildViewById(view, i);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.backgroundImage;
        ImageView unusedBackgroundImage = ViewBindings.findChildViewById(view, i);
        if (unusedBackgroundImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.searchIcon;
        ImageView searchIcon = ViewBindings.findChildViewById(view, i);
        if (searchIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.voiceIcon;
        ImageView voiceIcon = ViewBindings.findChildViewById(view, i);
        if (voiceIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.tr;
        ImageView tr = ViewBindings.findChildViewById(view, i);
        if (tr == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.bl;
        ImageView bl = ViewBindings.findChildViewById(view, i);
        if (bl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.micIcon;
        ImageView micIcon = ViewBindings.findChildViewById(view, i);
        if (micIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.nextGameThumb;
        ImageView nextGameThumb = ViewBindings.findChildViewById(view, i);
        if (nextGameThumb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.nextPrompt;
        LinearLayout nextPrompt = ViewBindings.findChildViewById(view, i);
        if (nextPrompt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.playAgain;
        ConstraintLayout playAgain = ViewBindings.findChildViewById(view, i);
        if (playAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.cancelBtn;
        ConstraintLayout unusedCancelBtn = ViewBindings.findChildViewById(view, i);
        if (unusedCancelBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.gameFrame;
        FrameLayout gameFrame = ViewBindings.findChildViewById(view, i);
        if (gameFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.titleText;
        TextView unusedTitleText = ViewBindings.findChildViewById(view, i);
        if (unusedTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.messageText;
        TextView unusedMessageText = ViewBindings.findChildViewById(view, i);
        if (unusedMessageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.webContainer;
        ConstraintLayout webContainer = ViewBindings.findChildViewById(view, i);
        if (webContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.webView;
        WebView webView = ViewBindings.findChildViewById(view, i);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new GamePlayLayoutBinding((ConstraintLayout) view, adView, adLayout, closeAd, gameContainer, expand, refresh, home, menuFab, close, searchIcon, voiceIcon, tr, bl, micIcon, nextGameThumb, nextPrompt, playAgain, gameFrame, webContainer, webView);
    }
}
