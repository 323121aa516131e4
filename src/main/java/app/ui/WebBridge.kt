/*
 * Receives JSON messages from a WebView through postMessage and routes them by their key field to
 * the MarketPlace activity. An exit key shows the leave dialog on the UI thread, since JavaScript
 * interface calls arrive on a background thread; an analytics key reads a type and a data string
 * from value, parses data as JSON and hands it to the activity's listener as a placement or click
 * event. Each stage catches exceptions and only logs them, so a malformed message is logged rather
 * than thrown back into the page.
 */
package app.ui

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.galsavik.jiogamessdk.activity.MarketPlace
import logging.AppLogger
import org.json.JSONObject

class WebBridge(private val market: MarketPlace, context: Context) {
    /**
     * The tag is the activity's simple class name, so log lines appear under the MarketPlace name.
     */
    private val TAG: String = market.javaClass.simpleName

    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            AppLogger.log(
                Log.DEBUG,
                TAG,
                "post message: $message"
            )
            // Messages without a key are ignored; text that is not valid JSON throws a
            // JSONException caught by the outer handler.
            if (JSONObject(message).has("key")) {
                val key = JSONObject(message).getString("key")
                val eventClickData: JSONObject
                when (key) {
                    "exit" -> market.runOnUiThread { market.showLeaveDialog() }
                    "analytics" -> try {
                        val type = JSONObject(message).getJSONObject("value").getString("type")
                        val data = JSONObject(message).getJSONObject("value").getString("data")
                        // data arrives as a string holding JSON, so it is parsed a second time
                        // into an object.
                        eventClickData = JSONObject(data)
                        AppLogger.log(
                            0,
                            TAG,
                            "eventClickData PageViews: $eventClickData"
                        )
                        // Any type other than pageViews or clicks is dropped without logging.
                        if (type == "pageViews") {
                            var pid: String? = null
                            var cid: String? = null
                            var cn: String? = null
                            var rca: String? = null
                            try {
                                // optString returns an empty string for absent keys, so the nulls
                                // only remain if an exception stops these reads early.
                                pid = eventClickData.optString("pid")
                                cid = eventClickData.optString("cid")
                                cn = eventClickData.optString("cn")
                                rca = eventClickData.optString("rca")
                            } catch (e: java.lang.Exception) {
                                AppLogger.log(
                                    0,
                                    TAG,
                                    "Exception PageViews: " + e.message
                                )
                            } finally {
                                // The page view is reported with whatever fields could be read
                                market.mListener.trackPlacement(
                                    pid ?: "",
                                    cn ?: "",
                                    cid ?: "",
                                    rca ?: ""
                                )
                            }
                        } else if (type == "clicks") {
                            try {
                                market.mListener.trackClick(eventClickData)
                            } catch (e: java.lang.Exception) {
                                AppLogger.log(
                                    0,
                                    TAG,
                                    "Exception clicks: " + e.message
                                )
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        AppLogger.log(
                            0,
                            TAG,
                            "Exception analytics: " + e.message
                        )
                    }
                    else -> {}
                }
            }
        } catch (e: java.lang.Exception) {
            AppLogger.log(
                0,
                TAG,
                "Exception postMessage: " + e.message
            )
        }
    }

}
