package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.util.DeeplinkJobs
import app.util.MiniAppManager
import app.util.Navigator

/**
 * Custom WebViewClient that handles the loading of tournament web pages.
 *
 * This class overrides various methods of WebViewClient to provide custom handling for
 *
 * page loading events, SSL errors, and URL overriding.
 *
 * @property context The context of the activity where the WebView is hosted.
 * @property binding The binding object for the TournamentWebActivity layout.
 * @property mainUrl The base URL of the tournament.
 * @param subTitle The subtitle TextView of the hosting screen.
 */
class TournamentWebViewClient(
    private val context: Context,
    private val binding: JgWebViewBinding,
    private val mainUrl: String,
    subTitle: TextView,
) : WebViewClient() {

    private val tag = "_____WebViewActivity MyWebViewClient_____"

    /**
     * Called when the WebView finishes loading a page. It updates the UI.
     *
     * @param view The WebView that is currently being loaded.
     * @param url The URL of the page that has finished loading.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // onPageFinished can fire before the load is complete, so the page is revealed only at
        // full progress.
        if (view?.progress == 100) {
            binding.webView.visibility = View.VISIBLE
            binding.lottieAnimationWebView.visibility = View.GONE
        }
    }

    /**
     * Called when the WebView begins loading a page.
     *
     * @param view The WebView that is currently starting to load.
     * @param url The URL of the page being loaded.
     * @param favicon The favicon of the page, if available.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Called when a resource loading error occurs.
     *
     * Logs an error message.
     *
     * @param view The WebView that encountered the error.
     * @param request The request that failed.
     * @param error The error information.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only logged; the loader and web view are left as they are.
        MiniAppManager.utils.logMessage(0, tag, "onReceivedError(): ${error.description}")
    }

    /**
     * Handles SSL certificate errors encountered during loading.
     *
     * Logs specific SSL error messages and cancels the handler.
     *
     * @param webView The WebView that received the SSL error.
     * @param handler The handler to allow or cancel the SSL handling.
     * @param error The SSL error information.
     */
    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
        // Cancelling stops the load for every SSL error; the message below is used only for the
        // log.
        handler.cancel()
        val errorMsg = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
            SslError.SSL_EXPIRED -> "The certificate has expired"
            SslError.SSL_IDMISMATCH -> "Hostname mismatch"
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted"
            SslError.SSL_DATE_INVALID -> "The date of the certificate is invalid"
            SslError.SSL_INVALID -> "A generic error occurred"
            else -> "Unknown SSL Error"
        }
        MiniAppManager.utils.logMessage(0, tag, "onReceivedSslError: $errorMsg")
    }

    /**
     * Determines whether to load a URL inside the WebView or hand it to another handler.
     *
     * Checks if the URL's domain matches the main URL.
     *
     * @param view The WebView that originated the request.
     * @param request The request containing the URL to be loaded.
     *
     * @return `true`, as the URL is either loaded explicitly in the WebView or handed to another handler.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request yields the string "null", which then fails the domain match.
        val url = request?.url.toString()
        val currentUrl = MiniAppManager.utils.getDomain(url).replace("www.", "")
        if (mainUrl == currentUrl) {
            view?.loadUrl(url)
            return true
        } else {
            // Plain substring match anywhere in the URL, so these markers in a query or path also
            // route to DeeplinkJobs.
            if (url.contains("code=4300") || url.contains("aId=4300")) {
                DeeplinkJobs.getInstance(context).handleUrl(url);
            }else{
                Navigator.openUrl(context, url)
            }

        }
        // true tells the WebView not to load the URL itself, because another handler has taken it.
        return true
    }
}
