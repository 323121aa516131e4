/*
 * Chrome client for an InAppWebView that turns down every geolocation prompt from a page and
 * copies page load progress into the owning view's progress bar.
 */
package com.galsavik.jioads.webviewhandler

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView

class InAppWebViewChromeClient(val webView: InAppWebView) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        callback.invoke(
            origin,
            false,
            true
        ) // denies location access to the page and remembers that choice
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        // Nothing is updated when the view has no progress bar.
        webView.progressBar?.progress = progress
    }
}
