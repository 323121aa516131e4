/*
 * Drives the arena activity's UI from WebView page events. When a page finishes, it positions the
 * floating buttons and shows the tutorial if the stored tutorial value is 0. It then asks the
 * arena whether to hide the loader and hides the animation once loaderFinished is set. Load, HTTP
 * and SSL errors are only logged under the arena's tag. SSL errors also stop the load.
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
import com.galsavik.jiogamessdk.activity.arena.GPArena
import app.util.MiniAppManager

/**
 * WebView client for the arena page.
 */
class GameWebViewClient(val arena: GPArena) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        GPArena.positionFabDeferred(arena)
        GPArena.positionFabTutorialDeferred(arena)
        val utilsUserId = MiniAppManager.utils
        // Writes 1 under tutorialClickedArenaKey before showing the tutorial button and overlay. A
        // failure in either step is caught and logged, so the rest of onPageFinished still runs.
        if (utilsUserId.getTutorialArenaFromSP(arena) == 0) {
            try {
                utilsUserId.putDataToSP(
                    arena,
                    utilsUserId.tutorialClickedArenaKey,
                    1,
                    MiniAppManager.PrefType.INTEGER
                )
                arena.binding.fabTutorial.visibility = View.VISIBLE
                arena.binding.tutorialOverlay.setBackgroundColor(
                    ContextCompat.getColor(arena, ColorRes.tutorialBackground)
                )
            } catch (e: Exception) {
                MiniAppManager.utils.logMessage(
                    0,
                    GameWebViewClient::class.java.simpleName,
                    "Exception onPageFinished: " + e.message
                )
            }
        }


        // This must run before the loaderFinished check below, which reads the arena state this
        // call may update.
        arena.setShouldHideLoader()

        if (arena.loaderFinished) {
            arena.binding.constraintLayoutLottie.visibility =
                View.GONE
        }

    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A null error is ignored, and no super call is made.
        if (error != null) {
            MiniAppManager.utils.logMessage(
                0, arena.logTag,
                "onReceivedError: " + error.description + " (" + error.errorCode + ")"
            )
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // Logs the URL, the request, the status and the body stream as four separate entries. If
        // request is null, the URL logs as "null".
        super.onReceivedHttpError(view, request, errorResponse)
        if (errorResponse != null) {
            MiniAppManager.utils.logMessage(
                0,
                arena.logTag,
                "onReceivedHttpError: " + request?.url.toString()
            )
            MiniAppManager.utils.logMessage(
                0,
                arena.logTag,
                "onReceivedHttpError request: $request"
            )
            MiniAppManager.utils.logMessage(
                0,
                arena.logTag,
                "onReceivedHttpError status: " + errorResponse.statusCode
            )
            MiniAppManager.utils.logMessage(
                0,
                arena.logTag,
                "onReceivedHttpError data: " + errorResponse.data
            )
        }
    }


    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
        // Cancelling first means a page with any certificate problem never loads. The rest only
        // builds a log message.
        handler.cancel()
        var errorMsg = "Unknown SSL Error"
        // The codes follow the SslError constants 0 to 5. Any other value keeps "Unknown SSL
        // Error".
        when (error.primaryError) {
            0 -> errorMsg = "The certificate is not yet valid"
            1 -> errorMsg = "The certificate has expired"
            2 -> errorMsg = "Hostname mismatch"
            3 -> errorMsg = "The certificate authority is not trusted"
            4 -> errorMsg = "The date of the certificate is invalid"
            5 -> errorMsg = "A generic error occurred"
        }
        MiniAppManager.utils.logMessage(0, arena.logTag, "onReceivedSslError: $errorMsg")
    }


    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Defers to the default behaviour, so the WebView loads every URL itself.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
