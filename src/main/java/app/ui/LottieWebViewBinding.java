/*
 * Inflates the Lottie web view layout and checks four child views in order: the loader image, a
 * loader layout, the Lottie animation view and the WebView. The root plus the loader image,
 * animation and WebView are kept, and the first missing view is named in a NullPointerException.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.IdRes;
import app.ads.LayoutIds;

public final class LottieWebViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivLoader;

    public final LottieAnimationView lottieAnimationView;

    public final WebView webView;

    public LottieWebViewBinding(
            LinearLayout rootView,
            ImageView ivLoader,
            LottieAnimationView lottieAnimationView,
            WebView webView
    ) {
        this.rootView = rootView;
        this.ivLoader = ivLoader;
        this.lottieAnimationView = lottieAnimationView;
        this.webView = webView;
    }

    public static LottieWebViewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and the caller must attach it.
        View root = inflater.inflate(LayoutIds.lottieWebView, null, false);

        // id follows the lookup in progress, so if the WebView is missing, id is webView at the
        // throw.
        int id = IdRes.ivLoader;
        ImageView ivLoader = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivLoader != null) {
            id = IdRes.loaderRootLayout;
            LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (rootLayout != null) {
                id = IdRes.lottieAnimationView;
                LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                if (lottie != null) {
                    id = IdRes.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(root, id);
                    if (webView != null) {
                        // The root is cast to LinearLayout, and a different root type raises
                        // ClassCastException.
                        return new LottieWebViewBinding(
                                (LinearLayout) root,
                                ivLoader,
                                lottie,
                                webView
                        );
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same view as getRoot, typed as LinearLayout.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
