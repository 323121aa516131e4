package app.economy.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the economy web page layout (activity_web_view). WebViewActivity resolves
 * them by id itself and builds this binding from them.
 */
public final class WebViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    public final LinearLayout rootView;

    public final CardView topCard;

    public final ComposeView composeView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout loadingLayout;

    public final ImageButton closeButton;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final WebView webView;

    /**
     * Stores the arguments as given, without checks: the caller found each view in one inflated tree.
     */
    public WebViewBinding(LinearLayout rootView, CardView topCard, ComposeView composeView,
            ConstraintLayout headerLayout, ConstraintLayout loadingLayout, ImageButton closeButton,
            ProgressBar progressBar, TextView titleText, WebView webView) {
        this.rootView = rootView;
        this.topCard = topCard;
        this.composeView = composeView;
        this.headerLayout = headerLayout;
        this.loadingLayout = loadingLayout;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * Required by ViewBinding. Returns the layout's root.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
