package com.galsavik.jioads.interstitial

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.common.SpinResponseItem
import java.net.URISyntaxException

internal class WebViewClickHandler(
    context: Context,
    val webView: WebView,
    @JvmField val callbacks: InterstitialViewListener,
    val adView: AdViewContext?,
) {
  // Returned by the touch listener: while true, touches on the web view are consumed.
  private var clickAllowed: Boolean = false

  init {
    configureWebView()
    webView.setOnTouchListener {
        _: View, _: MotionEvent ->
      clickAllowed
    }
  }

  fun simulateTap() {
    if (clickAllowed) {
      clickAllowed = false
      val handler = Handler(Looper.getMainLooper())
      handler.postDelayed({ clickAllowed = true }, 100)
    }
    val downTime = SystemClock.uptimeMillis()
    webView.dispatchTouchEvent(
            MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis() + 20,
                    MotionEvent.ACTION_DOWN,
                    (webView.width / 2).toFloat(),
                    (webView.height / 2).toFloat(),
                    0
            )
    )
    webView.dispatchTouchEvent(
            MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis() + 20,
                    MotionEvent.ACTION_UP,
                    (webView.width / 2).toFloat(),
                    (webView.height / 2).toFloat(),
                    0
            )
    )
  }

  fun evaluateScript(script: String?) {
    try {
      webView.evaluateJavascript(script!!, null)
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }

  fun configureWebView() {
    webView.settings.javaScriptEnabled = true
    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    webView.isVerticalScrollBarEnabled = false
    webView.isFocusableInTouchMode = true
    webView.isFocusable = true
    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    webView.getSettings().useWideViewPort = true;
    webView.setInitialScale(100);
    webView.getSettings().setSupportZoom(false)
    webView.webViewClient = InterstitialWebViewClient(this)
  }

  fun loadHtml(data:String){
    webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", null)
  }

  companion object {

    @JvmStatic
    fun handleClick(clickHandler: WebViewClickHandler, url: String?) {
      try {
        var fallbackUrl: String?
        var deepLinkUrl: String?
        val baseDeepLinkUrl: String?
        var brandUrl: String? = null
        val uri = Uri.parse(url)
        var intent: Intent? = null

        if ( "intent" == uri.scheme) {
          try {
            intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
          } catch (e: URISyntaxException) {
            e.printStackTrace()
            intent = Intent()
          }
        } else if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
          try {
            intent = Intent.parseUri(uri.toString(), Intent.URI_ANDROID_APP_SCHEME)
          } catch (e: URISyntaxException) {
            e.printStackTrace()
            intent = Intent()
          }
        }

        if (intent == null) {
          deepLinkUrl = url
          baseDeepLinkUrl = deepLinkUrl
          fallbackUrl = null
        } else {
          deepLinkUrl = url
          if (!TextUtils.isEmpty(deepLinkUrl)) if (deepLinkUrl!!.contains(";end")) deepLinkUrl =
                  deepLinkUrl.replace(";end", "")
          if (!TextUtils.isEmpty(deepLinkUrl) && deepLinkUrl!!.contains("S.browser_fallback_url")) {
            fallbackUrl = deepLinkUrl.substring(
                    deepLinkUrl.indexOf("S.browser_fallback_url=") + "S.browser_fallback_url=".length,
                    deepLinkUrl.length
            )
            if (fallbackUrl.contains("S.")) {
              fallbackUrl = fallbackUrl.substring(
                      0,
                      fallbackUrl.indexOf(";S.is_brand_page")
              )
            }
            baseDeepLinkUrl = deepLinkUrl.substring(
                    0,
                    deepLinkUrl.indexOf(";S.browser_fallback_url")
            )
          } else {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
              Log.d("merc", "fallback url unavailable")
            }
            baseDeepLinkUrl = null
            fallbackUrl = null
          }
        }

        if (!TextUtils.isEmpty(deepLinkUrl) && deepLinkUrl!!.contains("S.is_brand_page=1")) {
          if (deepLinkUrl.contains("S.browser_fallback_url")) {
            brandUrl = deepLinkUrl.substring(
                    0,
                    deepLinkUrl.indexOf(";S.browser_fallback_url")
            )
          } else if (deepLinkUrl.contains("S.is_brand_page")) {
            brandUrl = deepLinkUrl.substring(
                    0,
                    deepLinkUrl.indexOf(";S.is_brand_page")
            )
          }
        }
        if (!TextUtils.isEmpty(baseDeepLinkUrl)) {
          deepLinkUrl = baseDeepLinkUrl
        }

        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
          Log.d(
                  "merc",
                  "HTML click: fallbackUrl: ${fallbackUrl?.trim()} deepLinkUrl: ${deepLinkUrl?.trim()} ," +
                          "brandUrl: $brandUrl"
          )
        }

        if (clickHandler.adView != null && clickHandler.adView.adState != JioAdView.AdState.DESTROYED) {
          val videoClickItem: SpinResponseItem =
                  SpinResponseItem(
                          clickHandler.adView,
                          clickHandler.adView.controller?.adParams,
                          brandUrl,
                          deepLinkUrl?.trim(),
                          fallbackUrl,
                          null,
                          null,
                          null,
                          null,
                          null,
                          InterstitialPlaybackAdapter(clickHandler),
                          1
                  )
          videoClickItem.execute()
        }
      } catch (e: java.lang.Exception) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
          Log.e("merc", "Exception while handling webview click ", e)
        }
      }
    }
  }
}
