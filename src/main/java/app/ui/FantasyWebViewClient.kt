/*
 * WebViewClient for the Fantasy screen. When a page finishes, it reveals the web view, hides both
 * loaders and, at full progress, passes either the screen's deep link or a session value into a
 * page JavaScript function. Resource, HTTP and SSL errors are only logged through MiniAppManager
 * with the screen's tag. The remaining overrides simply defer to WebViewClient.
 */
package app.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galsavik.jiogamessdk.activity.Fantasy
import app.util.MiniAppManager
import org.json.JSONObject

class FantasyWebViewClient(private val fantasy: Fantasy) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fantasy.binding.apply {
            webView.visibility = View.VISIBLE
            lottieAnimationView.visibility = View.GONE
            ivLoader.visibility = View.GONE
        }

        if (view != null) {
            val progress = view.getProgress()
            // The JavaScript hand-off runs only when the view reports progress 100; below that,
            // the page is shown but receives nothing.
            if (progress == 100) {
                MiniAppManager.logMessage(
                    4,
                    fantasy.getTag(),
                    "onPageFinish() sessionID received"
                )
                if (fantasy.deepLink.isNotEmpty()) {
                    // JSONObject.quote turns the value into a quoted, escaped JavaScript string
                    // literal.
                    view.evaluateJavascript("javascript:onJioGamesFantasyActions(${JSONObject.quote(fantasy.deepLink)})", null)
                } else {
                    // Sends the segment after the first '=' of the last played game value:
                    // "id=abc" gives "abc", and "a=b=c" gives "b".
                    view.evaluateJavascript("javascript:onSessionId(${JSONObject.quote(MiniAppManager.getLastPlayedGame().split("=")[1])})", null)
                }
            }
        }

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Logs the error description and code without calling super.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        e?.apply {
            MiniAppManager.logMessage(0, fantasy.getTag(), "onReceivedError description: ${getDescription()}($errorCode)")
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        response?.apply {
            request?.apply {
                MiniAppManager.logMessage(0, fantasy.getTag(), "onReceivedHttpError: ${getUrl()}")
                MiniAppManager.logMessage(0, fantasy.getTag(), "onReceivedHttpError request: $request")
                MiniAppManager.logMessage(0, fantasy.getTag(), "onReceivedHttpError status: $statusCode")
                MiniAppManager.logMessage(0, fantasy.getTag(), "onReceivedHttpError data: $data")
            }
        }
    }

    /**
     * cancel() aborts the load instead of proceeding. Codes 0–5 are the SslError constants from
     * not-yet-valid through generic invalid; any other code is logged as unknown.
     */
    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
        val primaryError = when (error.getPrimaryError()) {
            0 -> "The certificate is not yet valid"
            1 -> "The certificate has expired"
            2 -> "Hostname mismatch"
            3 -> "The certificate authority is not trusted"
            4 -> "The date of the certificate is invalid"
            5 -> "A generic error occurred"
            else -> "Unknown SSL Error"

        }
        MiniAppManager.logMessage(0, fantasy.getTag(), "onReceivedSslError: $primaryError")
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
