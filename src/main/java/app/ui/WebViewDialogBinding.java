package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the web view dialog's back and close buttons and its web view. WebViewDialogFragment looks
 * them up and checks them before it builds this binding.
 */
public final class WebViewDialogBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backButton;

    public final ImageView closeButton;

    public final WebView webView;

    /**
     * Stores the arguments as given, without checks.
     */
    public WebViewDialogBinding(LinearLayout root, ImageView backButton, ImageView closeButton, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
