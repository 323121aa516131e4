/*
 * Reacts to the GamePlay screen's WebView page events. When a page finishes loading, it sets up
 * the floating button and its tutorial, reveals the web view, shows the tutorial mask on the first
 * run only, and hides the loading animation and game icon tile. Resource, HTTP and SSL errors are
 * logged, and SSL errors also cancel the load. The remaining overrides only defer to
 * WebViewClient.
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
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import com.galsavik.jiogamessdk.activity.GamePlay
import navigation.utils

class GamePlayWebViewClient(private val gamePlay: GamePlay) : WebViewClient() {


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        GamePlay.runSetUpFab(gamePlay)
        gamePlay.binding.value.webView.visibility = View.VISIBLE
        GamePlay.runSetUpFabTutorial(gamePlay)
        // A stored tutorial-clicked value of 0 means the tutorial has not run. Writing 1 before
        // showing the mask makes it appear on only one finished page load, and a failure here is
        // logged without stopping the loading views below from being hidden.
        if (utils.getTutorialClickedFromSP(gamePlay) == 0) {
            try {
                utils.putDataToSP(
                    gamePlay,
                    utils.getTutorialClickedKey(),
                    1,
                    app.util.PrefType.INTEGER
                )
                gamePlay.binding.value.tutorialMask.visibility = View.VISIBLE
                val noInternetColor = ContextCompat.getColor(gamePlay, ColorRes.noInternetColor)
                gamePlay.binding.value.overlayBackground.setBackgroundColor(noInternetColor)
            } catch (e: Exception) {
                utils.logMessage(0, GamePlayWebViewClient::class.java.simpleName,"Exception onPageFinished: " + e.message)
            }
        }
        // These two views are hidden on every finished load, whether or not the tutorial block
        // ran.
        gamePlay.binding.value.relativeLayoutLottie.visibility = View.GONE
        gamePlay.binding.value.llGameIconTile.visibility = View.GONE

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A null error is ignored.
        if (error != null) {
            utils.logMessage(
                0,
                gamePlay.tag,
                "onReceivedError description: " + error.description + " ($" + error.errorCode
            )
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Each non-null HTTP error is logged as four lines: the URL, the request, the status code
        // and the response's data stream via toString.
        if (errorResponse != null) {
            utils.logMessage(0, gamePlay.tag, "onReceivedHttpError: " + request?.url)
            utils.logMessage(0, gamePlay.tag, "onReceivedHttpError request: " + request.toString())
            utils.logMessage(
                0,
                gamePlay.tag,
                "onReceivedHttpError status: " + errorResponse.statusCode.toString()
            )
            utils.logMessage(0, gamePlay.tag, "onReceivedHttpError data: " + errorResponse.data.toString())
        }
    }

    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
        // Cancelling first means a page with any certificate problem never loads; the mapping
        // below only picks the logged text, so SSL_EXPIRED logs "onReceivedSslError: The
        // certificate has expired".
        handler.cancel()
        val errorMessage = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
            SslError.SSL_EXPIRED -> "The certificate has expired"
            SslError.SSL_IDMISMATCH -> "Hostname mismatch"
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted"
            SslError.SSL_DATE_INVALID -> "The date of the certificate is invalid"
            SslError.SSL_INVALID -> "A generic error occurred"
            else -> "Unknown SSL Error"
        }
        utils.logMessage(0, gamePlay.tag, "onReceivedSslError: $errorMessage")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
    }

}
