/*
 * Exposes methods to JavaScript running in a GamePlay activity's WebView. postMessage parses a
 * JSON message and dispatches on its "key" to exit, open a browser, share, report the client
 * source, fetch an engage token, send user properties or log a score. Replies reach the page by
 * running JavaScript through runOnUiThread, because JavascriptInterface calls arrive off the main
 * thread. The remaining methods forward ad caching and showing to the optional ad handler with
 * type "int", "instr" or "rew", track scores, send a profile or finish the activity. Most errors
 * are caught and logged rather than thrown back to the page.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import app.ui.ApiRequestBuilder
import app.ads.JioAdManager
import com.galsavik.jiogamessdk.activity.GamePlay
import app.util.MiniAppManager
import org.json.JSONException
import org.json.JSONObject

/**
 * back() requires context to be an Activity. When adHandler is null, the ad methods only log.
 */
class GameJsBridge(
    val gamePlay: GamePlay,
    val context: Context,
    val adHandler: JioAdManager?
) {

    /**
     * The message must be a JSON object. Messages without "key", or with an unlisted key, are
     * ignored, and parse errors are logged by the outer catch.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            val utils = MiniAppManager.Companion
            utils.logMessage(
                3,
                gamePlay.tag, "post message: $message"
            )
            val msg = JSONObject(message)
            if(msg.has("key")){
                when (msg.getString("key")) {
                    "exit" -> {
                        try {
                            val gameId: String = gamePlay.gameId
                            // Exit does not close the screen directly; it passes the current game
                            // id to onShowAlertDialog.
                            GamePlay.onShowAlertDialog(
                                gamePlay,
                                gameId
                            )
                        } catch (e: java.lang.Exception) {
                            utils.logMessage(0, gamePlay.tag,"Exception exit")
                        }
                    }

                    "launchBrowser" -> {
                        try {
                            val url = msg.getJSONObject("value").getString("url")
                            // A missing "value" or "url" throws and is logged. An empty url is
                            // skipped.
                            if (url != null && url.length != 0) {
                                GamePlay.showCustomWebBrowser(gamePlay, url)
                            }
                        } catch (e: java.lang.Exception) {
                            utils.logMessage(0, gamePlay.tag,"Exception launchBrowser")
                        }
                    }

                    "gameShare" -> {
                        try {
                            val value = msg.getJSONObject("value")
                            val link = value.getString("message")
                            // Shares the "message" string from the value object.
                            utils.shareUrl(gamePlay, link)
                        } catch (e: java.lang.Exception) {
                            utils.logMessage(0, gamePlay.tag,"Exception gameShare")
                        }
                    }

                    "getClientSource" -> {
                        try {
                            val clientSource = JSONObject()
                            // The version is a fixed string and the source comes from the session
                            // cache. The object is inlined as a JavaScript literal in the
                            // onGetClientSource call.
                            clientSource.put("version", "2.6.11")
                            clientSource.put("source", utils.getSessionCache())
                            gamePlay.runOnUiThread {
                                gamePlay.webView?.loadUrl(
                                    "javascript:onGetClientSource({detail : $clientSource })"
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            utils.logMessage(0, gamePlay.tag,"Exception getClientSource")
                        }
                    }

                    "getJwtTokenJioEngage" -> {
                        try {
                            // The engage service is built on the secondary service.
                            // JwtTokenCallback handles the reply and passes the token to the page.
                            val services = RetrofitServiceProvider.createEngageService(
                                ApiRequestBuilder(
                                    gamePlay
                                ).getSecondaryService()
                            )
                            services.enqueue(JwtTokenCallback(gamePlay))
                        } catch (e: java.lang.Exception) {
                            utils.logMessage(0, gamePlay.tag, "exception getJwtTokenJioEngage")
                        }

                    }

                    "getUserProperties" -> {
                        try {
                            utils.logMessage(
                                1, gamePlay.tag,
                                "getGoogleAdId:" + utils.getGoogleAdId(gamePlay)
                            )
                            // Per the getters used, "ifa" takes getLastSessionKey and "uid" takes
                            // getGoogleAdId.
                            val jsonObject = JSONObject().apply {
                                put(
                                    "ifa",
                                    utils.getLastSessionKey()
                                )
                                put("uid", utils.getGoogleAdId(gamePlay))
                            }
                            val userProperties = jsonObject.toString()
                            gamePlay.runOnUiThread {
                                // The script ends in "true;" so that evaluateJavascript gets a
                                // simple result. The null callback discards that result.
                                gamePlay.webView?.evaluateJavascript(
                                    "window.onUserPropertiesResponse({ detail: $userProperties });true;".trimIndent(),
                                    null
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            utils.logMessage(0, gamePlay.tag, "Exception getUserProperties")

                        }

                    }

                    "postScore" -> {

                        // This case has no inner try, so a missing value or score falls through to
                        // the outer catch. The score is only logged.
                        val score =
                            msg.getJSONObject("value").getString("score")
                        utils.logMessage(1, gamePlay.tag, "score: $score")

                    }
                }

            }
        } catch (ignored: java.lang.Exception) {
            val utils = MiniAppManager.Companion
            utils.logMessage(
                0,
                GameJsBridge::class.java.getSimpleName(), "Exception postMessage: " + ignored.message
            )
        }
    }

    @JavascriptInterface
    fun postScore(message: String) {
        val utils = MiniAppManager.Companion
        try {
            utils.logMessage(1, gamePlay.tag,
                "postScore: " + message.toInt()
            )
            GamePlay.trackPlaySession(gamePlay, message.toLong())
        } catch (ignored: Exception) {
            utils.logMessage(0,
                GameJsBridge::class.java.simpleName, "Exception postScore: " + ignored.message
            )
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getUserProfile() {
        val utils = MiniAppManager.Companion
        val profile = JSONObject()
        profile.put("gamer_id", utils.getCurrentGameUrl())
        profile.put("gamer_name", utils.getLastGameId())
        profile.put("gamer_avatar_url", utils.getDefaultAvatarUrl())
        profile.put("dob", utils.getSelectedGameId())
        profile.put("device_type", "sp")
        gamePlay.runOnUiThread {
            if (gamePlay.webView != null) {
                gamePlay.webView?.loadUrl(
                    "javascript:onUserProfileResponse({ detail:$profile})"
                )
            }
        }
    }

    @JavascriptInterface
    fun back() {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun htmlToSdkForFailure() {
    }

    @JavascriptInterface
    fun cacheAd(adKeyId: String, source: String) {
        val utils = MiniAppManager.Companion
        utils.logMessage(
            1, gamePlay.tag,
            "cacheAd adKeyId: $adKeyId   source:$source orientation:" + gamePlay.orientation
        )
        // Caching needs both a WebView and a handler; without either, the call is only logged. The
        // current orientation is forwarded for every ad type.
        if (gamePlay.webView != null && adHandler != null) {
            adHandler.cacheAd(
                "int", gamePlay, gamePlay.webView!!, adKeyId, source,
                gamePlay.orientation
            )
        }
    }

    @JavascriptInterface
    fun cacheAdInstream(adKeyId: String, source: String) {
        val utils = MiniAppManager.Companion
        utils.logMessage(
            1, gamePlay.tag,
            "cacheAdInstream adKeyId: $adKeyId   source:$source"
        )
        if (gamePlay.webView != null && adHandler != null) {
            adHandler.cacheAd(
                "instr", gamePlay, gamePlay.webView!!, adKeyId, source,
                gamePlay.orientation
            )
        }
    }

    @JavascriptInterface
    fun cacheAdRewarded(adKeyId: String, source: String) {
        val utils = MiniAppManager.Companion
        utils.logMessage(
            1, gamePlay.tag,
            "cacheAdRewarded adKeyId: $adKeyId   source:$source"
        )
        if (gamePlay.webView != null && adHandler != null) {
            adHandler.cacheAd(
                "rew", gamePlay, gamePlay.webView!!, adKeyId, source,
                gamePlay.orientation
            )
        }
    }

    @JavascriptInterface
    fun showAd(adKeyId: String, source: String) {
        val utils = MiniAppManager.Companion
        utils.logMessage(
            1, gamePlay.tag,
            "showAd adKeyId: $adKeyId   source:$source"
        )
        // Showing an ad needs only the handler, not the WebView.
        if (adHandler != null) {
            adHandler.showAd("int", gamePlay, adKeyId, source)
        }
    }

    @JavascriptInterface
    fun setInStreamControl(adKeyId: String, visible: Boolean) {
        val utils = MiniAppManager.Companion
        utils.logMessage(
            1, gamePlay.tag,
            "setInStreamControl adKeyId: $adKeyId   visible:$visible"
        )
    }

    @JavascriptInterface
    fun showAdInstream(adKeyId: String, source: String) {
        val utils = MiniAppManager.Companion
        utils.logMessage(1, gamePlay.tag,
            "showAdInstream adKeyId: $adKeyId   source:$source"
        )
        if (adHandler != null) {
            adHandler.showAd("instr", gamePlay, adKeyId, source)
        }
    }

    @JavascriptInterface
    fun showAdRewarded(adKeyId: String, source: String) {
        val utils = MiniAppManager.Companion
        utils.logMessage(1, gamePlay.tag,
            "showAdRewarded adKeyId: $adKeyId   source:$source"
        )
        if (adHandler != null) {
            adHandler.showAd("rew", gamePlay, adKeyId, source)
        }
    }


}
