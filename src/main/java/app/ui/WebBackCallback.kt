package app.ui

import androidx.activity.OnBackPressedCallback
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.JGWebView

/**
 * The callback is enabled from creation, so it handles every back press.
 */
internal class WebBackCallback(private val webView: JGWebView) : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the Redeem page, back always closes the screen instead of stepping back
                // through history.
                if (webView.pageTitle != "Redeem" && webView.binding.webView.canGoBack()) {
                    webView.binding.webView.goBack()
                } else {
                    // onRedeemClosed fires only on the Redeem page, and only when the tracker's
                    // stop watch shows more than 9 minutes.
                    if (webView.pageTitle == "Redeem" && AppTracker.getInstance(webView).getStopWatchElapsed() > 9) MiniAppManager.getMiniAppConfig()?.onRedeemClosed()
                    // The WebView is destroyed before finish and must not be used afterwards.
                    webView.binding.webView.destroy()
                    webView.finish()
                }
            }
        }
