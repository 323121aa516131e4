/*
 * Web view client for WebViewDialogFragment. It logs load failures under the dialog's log tag and
 * decides which links stay inside the web view. Network URLs load in place; any other link is
 * opened through Navigator.helper and the dialog is dismissed. The remaining overrides only call
 * WebViewClient.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import app.util.MiniAppManager;
import app.util.Navigator;

public final class LoggingWebViewClient extends WebViewClient {
    public final WebViewDialogFragment host;

    public LoggingWebViewClient(WebViewDialogFragment dialog) {
        this.host = dialog;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Description and error code are both null-guarded, so a null error is logged as "null"
        // instead of throwing.
        MiniAppManager.utils.logMessage(0, this.host.getLogTag(), "onReceivedError description: "
                + String.valueOf(error != null ? error.getDescription() : null) + " (" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + ")");
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Logs only when a response exists. The URL is guarded separately because request can
        // still be null.
        if (errorResponse != null) {
            MiniAppManager.MiniAppUtils miniAppUtils = MiniAppManager.utils;
            String logTag = this.host.getLogTag();
            Uri url = request != null ? request.getUrl() : null;
            miniAppUtils.logMessage(0, logTag, "onReceivedHttpError: " + url);
            miniAppUtils.logMessage(0, this.host.getLogTag(), "onReceivedHttpError request: " + request);
            miniAppUtils.logMessage(0, this.host.getLogTag(), "onReceivedHttpError status: " + errorResponse.getStatusCode());
            // getData returns an InputStream, so this logs the stream's toString, not the response
            // body.
            miniAppUtils.logMessage(0, this.host.getLogTag(), "onReceivedHttpError data: " + errorResponse.getData());
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The URL is logged before the decision below is made.
        MiniAppManager.utils.logMessage(4, this.host.getLogTag(), "shouldOverrideUrlLoading url: " + (request != null ? request.getUrl() : null) + ")}}");
        // Returning false lets the web view load http and https URLs itself. A null request
        // becomes the string "null", which is not a network URL, so it falls through to the
        // hand-off branch.
        if (URLUtil.isNetworkUrl(String.valueOf(request != null ? request.getUrl() : null))) {
            return false;
        }
        // Non-network links are handed off and the dialog is closed
        Context context = this.host.getContext();
        DialogFragment dialog = this.host;
        // If the fragment is detached, getContext is null, so nothing is opened or dismissed. The
        // method still returns true, so the web view does not load the link either.
        if (context != null) {
            Navigator.helper.openUrl(context, String.valueOf(request != null ? request.getUrl() : null));
            dialog.dismiss();
        }
        return true;
    }
}
