package com.galsavik.jioads.interstitial

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports the page of an interstitial web view as shown once loaded, and its links as clicks.
 */
internal class InterstitialWebViewClient(private val clickHandler: WebViewClickHandler) : WebViewClient() {

    private var pageShown = false

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!pageShown) {
            pageShown = true
            clickHandler.callbacks.onAdShown()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("about:") || url.startsWith("data:")) {
            return false
        }
        clickHandler.callbacks.onAdClicked(url)
        WebViewClickHandler.handleClick(clickHandler, url)
        return true
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        clickHandler.callbacks.onAdError(description ?: "error $errorCode")
    }
}
