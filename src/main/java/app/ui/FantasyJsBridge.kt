/*
 * Receives string messages from a web page through a JavaScript interface and turns them into
 * actions on the Fantasy activity. Each message is logged, parsed as JSON and dispatched on its
 * "key" field. Some keys open the crown economy screen, finish the activity or call back into the
 * page's WebView. Share and analytics keys are flattened into maps and passed to the activity's
 * handleMessage. Messages with an unknown key or no key do nothing. Errors are caught at two
 * levels: inside the share and analytics branches, and around the whole method.
 */
package app.ui

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.galsavik.jiogamessdk.activity.Fantasy
import app.util.MiniAppManager
import app.util.Navigator
import org.json.JSONObject

/**
 * The context parameter is never stored or read; all work goes through the activity.
 */
class FantasyJsBridge(private val activity: Fantasy, context: Context) {

    @JavascriptInterface
    fun postMessage(message: String) {

        try {
            MiniAppManager.utils.logMessage(
                Log.DEBUG,
                activity.getTag(),
                "post message: $message"
            )
            // JSONObject throws on text that is not a JSON object; the outer catch logs the error
            // and the message is dropped.
            val jsonObject = JSONObject(message)
            if (jsonObject.has("key")) {
                when(jsonObject.getString("key")) {
                    "subscribeToFCMTopic" -> {
                        MiniAppManager.utils.logMessage(
                            Log.INFO,
                            activity.getTag(),
                            "subscribeToFCMTopic lol"
                        )
                    }
                    "fantasyLowCrown"->{
                        // fantasyLowCrown and fantasyOpenWallet both lead to the same crown
                        // screen.
                        Navigator.toAppEconomyCrown(activity)
                    }
                    "exit"->{
                        activity.finish()
                    }
                    "fantasyShareContest"->{
                        // Every field read here must be present, because getJSONObject and
                        // getString throw on a missing key. One absent field means only a log line
                        // and no handleMessage call. The keys are renamed on the way: entryFee
                        // becomes fee, maximumParticipants becomes maxParticipants and
                        // matchStartTime becomes startTime.
                        try {
                            activity.handleMessage(
                                mapOf("type" to "fantasyShareContest",
                                    "link" to jsonObject.getJSONObject("value").getString("link"),
                                    "contestName" to jsonObject.getJSONObject("value").getJSONObject("additionalData").getString("contestName"),
                                    "fee" to jsonObject.getJSONObject("value").getJSONObject("additionalData").getString("entryFee"),
                                    "maxParticipants" to jsonObject.getJSONObject("value").getJSONObject("additionalData").getString("maximumParticipants"),
                                    "startTime" to jsonObject.getJSONObject("value").getJSONObject("additionalData").getString("matchStartTime")))
                        }catch (e:Exception){
                            MiniAppManager.utils.logMessage(
                                1,
                                activity.getTag(),
                                "Exception postMessage fantasyShareContest: ${e.message}"
                            )
                        }
                    }
                    "fantasyShareTeam"->{
                        // contestName is built from the two team names; for example, team1Name "A"
                        // and team2Name "B" give "A vs B". A missing name or link skips
                        // handleMessage in the same way as the contest share.
                        try {
                            activity.handleMessage(
                                mapOf("type" to "fantasyShareTeam",
                                    "link" to jsonObject.getJSONObject("value").getString("link"),
                                    "contestName" to jsonObject.getJSONObject("value").getJSONObject("additionalData").getString("team1Name") + " vs " + jsonObject.getJSONObject("value").getJSONObject("additionalData").getString("team2Name"),
                                    "startTime" to jsonObject.getJSONObject("value").getJSONObject("additionalData").getString("matchStartTime")))
                        }catch (e:Exception){
                            MiniAppManager.utils.logMessage(
                                0,
                                activity.getTag(),
                                "exception postMessage fantasyShareTeam: ${e.message}"
                            )
                        }
                    }
                    "fantasySessionExpired"->{
                        // Only logged; the session-expired notice needs no action here.
                        MiniAppManager.utils.logMessage(
                            Log.INFO,
                            activity.getTag(),
                            "coming from jiogames server - so ignoring it "
                        )
                    }
                    "fantasyLoginRequired"->{
                        // The WebView must be used on the main thread, so the call is posted with
                        // runOnUiThread instead of being made from the bridge thread.
                        activity.runOnUiThread {
                            // Sends the second "="-separated piece of lastPlayedGame to the page's
                            // onSessionId. For example, "a=b=c" splits into a, b and c, and only
                            // "b" is sent.
                            activity.binding.webView.loadUrl("javascript:onSessionId(\"${MiniAppManager.utils.lastPlayedGame.split("=")[1]}\")");
                        }                    }
                    "fantasySessionVerified"->{
                        MiniAppManager.utils.logMessage(
                            Log.INFO,
                            activity.getTag(),
                            "fantasySessionVerified"
                        )

                    }
                    "fantasyOpenWallet"->{
                        Navigator.toAppEconomyCrown(activity)
                    }
                    "fantasyAnalytics"->{
                        // The nested value object carries its own key and value, sent as subType
                        // and data. For example,
                        // {"key":"fantasyAnalytics","value":{"key":"tap","value":"x"}} gives
                        // subType "tap" and data "x".
                        try {
                            activity.handleMessage(
                                mapOf(
                                    "type" to "fantasyAnalytics",
                                    "subType" to jsonObject.getJSONObject("value").getString("key"),
                                    "data" to jsonObject.getJSONObject("value").getString("value")
                                ))
                        }catch (e:Exception){
                            MiniAppManager.utils.logMessage(
                                0,
                                activity.getTag(),
                                "exception postMessage fantasyAnalytics: ${e.message}"
                            )
                        }
                    }
                }
            }
        } catch (e:Exception){
            // Catches failures from parsing, from reading key, and from any branch that has no try
            // of its own.
            MiniAppManager.utils.logMessage(
                0,
                activity.getTag(),
                "exception postMessage: ${e.message}"
            )
        }
    }
}
