/*
 * Exposes methods that a game page in the arena's WebView calls through the JavaScript bridge, and
 * routes each call to the hosting GPArena activity or to the JioAdManager. A posted score opens
 * either a challenge score sheet or a leaderboard dialog, chosen by the arena's challenge mode.
 * Every ad call is logged and then dropped while challenge mode is on. A profile request is
 * answered asynchronously by running a JavaScript callback in the same WebView on the UI thread.
 * The bridge keeps no mutable state of its own and reads the arena's fields at each call, so those
 * fields must be set before the page starts calling.
 */
package app.ui

import android.content.Context
import android.webkit.JavascriptInterface
import app.ads.JioAdManager
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.arena.GPArena
import org.json.JSONObject

class GameArenaBridge(val arena: GPArena, context: Context, val jioAds: JioAdManager) {

    @JavascriptInterface
    fun htmlToSdkForFailure() {}

    /**
     * Callback from the game to show the score, on the challenge score sheet in
     * challenge mode and on the leaderboard otherwise.
     *
     * @param message : The score that needs to be shown
     */
    @JavascriptInterface
    fun postScore(message: String) {
        try {
            // The score is parsed with toInt only for this log line. A non-numeric value such as
            // "12.5" still throws NumberFormatException here, so no dialog is shown and the catch
            // below logs the error instead.
            MiniAppManager.utils.logMessage(3, arena.logTag, "postScore: " + message.toInt())

            if (arena.isChallengeMode)
            {
                val challengeScoreFragment = ChallengeScoreFragment()
                // Every challenge field is force-unwrapped. If any one of them is null, the
                // NullPointerException lands in the catch below and the sheet is never shown.
                challengeScoreFragment.setChallengeInfo(
                    arena.challengeId!!, arena.slotId!!,
                    arena.taskId!!, arena.target!!, arena.challengeType!!, arena.gameName!!
                )
                // Non-cancelable, so the sheet does not close on an outside tap or on the back
                // key.
                challengeScoreFragment.isCancelable = false
                // The raw string is passed on, not the parsed int.
                challengeScoreFragment.setScore(message)
                challengeScoreFragment.show(arena.supportFragmentManager, "challengeScore")
            }
            else {
                val leaderBoardFragment = PostScoreDialog()
                // Same forced unwraps as the challenge branch: a null game name, icon or
                // tournament id skips the dialog and is only logged.
                leaderBoardFragment.setGameInfo(arena.gameName!!, arena.gameIcon!!, arena.tournamentId!!)
                leaderBoardFragment.isCancelable = false
                leaderBoardFragment.setScore(message)
                leaderBoardFragment.show(arena.supportFragmentManager, "leaderBoard")
            }
        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(0, arena.logTag, "exception postScore: " + ex.message)
        }
    }

    @JavascriptInterface
    fun back() {
        arena.finish()
        jioAds.destroyAllAds()
    }

    @JavascriptInterface
    fun getUserProfile() {
        val profile = JSONObject()

        profile.put("gamer_id", MiniAppManager.utils.getCurrentGameUrl())
        profile.put("gamer_name", MiniAppManager.utils.getLastGameId())
        profile.put("gamer_avatar_url", MiniAppManager.utils.getDefaultAvatarUrl())
        profile.put("dob", MiniAppManager.utils.getSelectedGameId())
        profile.put("device_type", "sp")

        // JavaScript interface methods are invoked on a WebView background thread, while loadUrl
        // must run on the UI thread, so the reply is posted to the UI thread.
        arena.runOnUiThread {
            notifyUserProfile(arena, profile)
        }
    }

    @JavascriptInterface
    fun showAd(adKeyId: String, source: String) {
        MiniAppManager.utils.logMessage(3, arena.logTag, "showAd adKeyId: " + adKeyId + "   source:" + source)
        // In challenge mode the request is logged and then ignored, and the same check guards
        // every other ad call below.
        if (!arena.isChallengeMode)
            jioAds.showAd("int", arena, adKeyId, source)
    }

    @JavascriptInterface
    fun cacheAd(adKeyId: String, source: String) {
        MiniAppManager.utils.logMessage(3, arena.logTag, "cacheAd adKeyId: " + adKeyId + "   source:" + source)
        if (!arena.isChallengeMode)
            // If the WebView is already gone, the cache request is skipped without any error.
            arena.webView?.let {
                jioAds.cacheAd("int", arena, it, adKeyId, source, arena.orientation)
            }
    }

    @JavascriptInterface
    fun cacheAdRewarded(adKeyId: String, source: String) {
        MiniAppManager.utils.logMessage(3, arena.logTag, "cacheAdRewarded adKeyId: " + adKeyId + "   source:" + source)
        if (!arena.isChallengeMode)
            arena.webView?.let {
                jioAds.cacheAd("rew", arena, it, adKeyId, source, arena.orientation)
            }
    }

    @JavascriptInterface
    fun showAdRewarded(adKeyId: String, source: String) {
        MiniAppManager.utils.logMessage(3, arena.logTag, "showAdRewarded adKeyId: " + adKeyId + "   source:" +  source)
        if (!arena.isChallengeMode)
            jioAds.showAd("rew", arena, adKeyId, source)
    }

    @JavascriptInterface
    fun showAdInstream(adKeyId: String, source: String) {
        MiniAppManager.utils.logMessage(3, arena.logTag, "showAdInstream adKeyId: " + adKeyId + "   source:" + source)
        if (!arena.isChallengeMode)
            jioAds.showAd("instr", arena, adKeyId, source)
    }

    @JavascriptInterface
    fun cacheAdInstream(adKeyId: String, source: String) {
        MiniAppManager.utils.logMessage(3, arena.logTag, "cacheAdInstream adKeyId: " + adKeyId + "   source:" + source)
        if (!arena.isChallengeMode)
            jioAds.cacheAd("instr", arena, arena.webView!!, adKeyId, source, arena.orientation)
    }

    @JavascriptInterface
    fun setInStreamControl(adKeyId: String, visible: Boolean) {
        MiniAppManager.utils.logMessage(
            3,
            arena.logTag,
            "setInStreamControl adKeyId: " + adKeyId + "   visible:" + visible
        )
        if (!arena.isChallengeMode)
            jioAds.setInStreamControl(arena, adKeyId, visible)
    }

    companion object {
        // passes the user profile to the page's onUserProfileResponse callback
        private fun notifyUserProfile(activity: GPArena, profile: JSONObject) {
            // Builds a javascript: URL so the page receives, for example, onUserProfileResponse({
            // detail:{"gamer_id":...,"device_type":"sp"}}), with JSONObject.toString producing the
            // escaped JSON literal. Nothing is sent if webView is null.
            activity.webView?.loadUrl("javascript:onUserProfileResponse({ detail:" + profile + "})")
        }
    }

}
