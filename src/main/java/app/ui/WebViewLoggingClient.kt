/*
 * WebView client that shows the web view and hides both loaders once a page finishes, and logs
 * load and SSL errors at level 0. It also cancels any request that has an SSL error and lets the
 * WebView load every URL itself.
 */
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
import app.util.MiniAppManager

class WebViewLoggingClient(context: Context, val binding: LottieWebViewBinding) : WebViewClient() {
    val logTag: String = "---WebViewActivity---"

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.webView.visibility = View.VISIBLE
        binding.ivLoader.visibility = View.GONE
        binding.lottieAnimationView.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only the error description is logged; the request URL is not, and nothing changes on
        // screen.
        MiniAppManager.utils.logMessage(0, logTag, "onReceivedError(): " + error.description)
    }

    override fun onReceivedSslError(
        webView: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        // Cancelling stops the load on any certificate problem, and the error is only logged,
        // never shown to the user.
        handler.cancel()
        // The codes follow SslError's constants, from SSL_NOTYETVALID at 0 through SSL_INVALID at
        // 5; for example, 1 logs "The certificate has expired".
        val s2 = when (error.primaryError) {
            0 -> "The certificate is not yet valid"
            1 -> "The certificate has expired"
            2 -> "Hostname mismatch"
            3 -> "The certificate authority is not trusted"
            4 -> "The date of the certificate is invalid"
            5 -> "A generic error occurred"
            else -> "Unknown SSL Error"
        }
        MiniAppManager.utils.logMessage(0, this.logTag, "onReceivedSslError: " + s2)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false keeps every link inside this WebView instead of handing it to another
        // app.
        return false
    }
}
