package com.galsavik.jioads.webviewhandler

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A web view for an ad's landing page with a progress bar across its top.
 */
class InAppWebView(context: Context) : FrameLayout(context) {
    val webView = WebView(context)
    var progressBar: ProgressBar? = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        progressBar?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        webView.webChromeClient = InAppWebViewChromeClient(this)
    }
}
