package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds direct references to the children of the cloud game player (LayoutIds.cloudGames) layout, so callers can skip repeated id
 * lookups. CloudGamesViewBinder looks the views up and passes them in this order; CloudGames
 * reads them by these names.
 */
public final class CloudGamesBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final CardView trialBanner;

    public final CardView paymentContainer;

    public final ConstraintLayout toolbarView;

    public final ImageView backButton;

    public final ImageView secondImage;

    public final LinearLayout paymentLayout;

    public final LottieAnimationView loadingView;

    public final LottieAnimationView secondAnimation;

    public final LottieAnimationView thirdAnimation;

    public final TextView trialMessage;

    public final TextView urlText;

    public final TextView fourthText;

    public final WebView webView;

    /**
     * Stores the arguments as given, without checks.
     */
    public CloudGamesBinding(ConstraintLayout root, CardView trialBanner, CardView paymentContainer, ConstraintLayout toolbarView, ImageView backButton, ImageView secondImage, LinearLayout paymentLayout, LottieAnimationView loadingView, LottieAnimationView secondAnimation, LottieAnimationView thirdAnimation, TextView trialMessage, TextView urlText, TextView fourthText, WebView webView) {
        this.root = root;
        this.trialBanner = trialBanner;
        this.paymentContainer = paymentContainer;
        this.toolbarView = toolbarView;
        this.backButton = backButton;
        this.secondImage = secondImage;
        this.paymentLayout = paymentLayout;
        this.loadingView = loadingView;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
        this.trialMessage = trialMessage;
        this.urlText = urlText;
        this.fourthText = fourthText;
        this.webView = webView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
