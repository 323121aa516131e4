package app.ui;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the games web page layout that JGWebView uses; LayoutBindingFactory
 * checks each one and passes them in this order.
 */
public final class JgWebViewBinding implements ViewBinding {
    public final LinearLayout root;

    public final CardView buttonClose;

    public final ImageView layoutHeader;

    public final LinearLayout layoutTitle;

    public final LottieAnimationView lottieAnimationWebView;

    public final TextView textViewSubTitle;

    public final TextView textViewTitle;

    public final MaterialToolbar toolbarRedeem;

    public final WebView webView;

    public JgWebViewBinding(LinearLayout root, CardView buttonClose, ImageView layoutHeader, LinearLayout layoutTitle,
            LottieAnimationView lottieAnimationWebView, TextView textViewSubTitle, TextView textViewTitle,
            MaterialToolbar toolbarRedeem, WebView webView) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.lottieAnimationWebView = lottieAnimationWebView;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
        this.toolbarRedeem = toolbarRedeem;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
