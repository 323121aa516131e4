/*
 * Wraps the AppTracker obtained for the app context and passes click, page-view and ad events to
 * it. Click fields are read out of a JSON object, while placement and ad fields arrive as plain
 * strings. Exceptions raised while forwarding clicks and ad events are caught and logged at level
 * 0 through MiniAppManager.utils instead of being thrown. A shared instance is available through
 * the companion, which extends SafeLazy with the constructor.
 */
package app.util

import android.content.Context
import app.ui.AppTracker
import app.ui.SafeLazy
import org.json.JSONObject

/**
 * Forwards click, placement and ad events to [AppTracker].
 */
class EventTracker(private val appContext: Context) {

    /**
     * Tag for printing Logcat logs with context.
     */
    private val tag: String = "EventTracker"

    /**
     * Tracker that records the events.
     */
    private val eventSender: AppTracker = AppTracker.get(appContext)

    /**
     * Tracks click events based on the provided [data] content.
     */
    fun trackClick(data: JSONObject) {
        try {
            // Each missing key becomes an empty string except "ect", which falls back to "gclk",
            // so an empty JSONObject still produces one click call; non-string values such as a
            // number 5 arrive as "5".
            val ect = data.optString("ect", "gclk")
            val bid = data.optString("bid", "")
            val slid = data.optString("slid", "")
            val cid = data.optString("cid", "")
            val gid = data.optString("gid", "")
            val gn = data.optString("gn", "")
            val c1 = data.optString("c1", "")

            // The eighth argument is always an empty string.
            eventSender.markClickEvent(
                ect,
                bid,
                slid,
                cid,
                gid,
                gn,
                c1,
                ""
            )
        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(0, tag, "exception, click: ${ex.message}")
        }
    }

    /**
     * Forwards placement data to the tracker.
     */
    fun trackPlacement(
        pid: String,
        cn: String,
        cid: String,
        rca: String
    ) {
        // Unlike the other two methods, this call has no try block, so an exception from
        // markPageView reaches the caller.
        eventSender.markPageView(pid, cn, cid, rca)
    }

    /**
     * Sends ad event data to the tracker; [asId] is not forwarded.
     */
    fun updateAdEvents(
        adMethod: String,
        adSpot: String,
        errorCode: String,
        timestamp: String,
        callbackResponse: String,
        packageName: String,
        gameID: String,
        adFormat: String,
        gsId: String,
        asId: String,
        c1: String,
        c2: String
    ) {
        try {
            // All eleven arguments are Strings, so their order must match markAdEvent's parameters
            // exactly; a swap would still compile.
            eventSender.markAdEvent(
                adMethod,
                adSpot,
                errorCode,
                timestamp,
                callbackResponse,
                packageName,
                gameID,
                adFormat,
                gsId,
                c1,
                c2
            )
        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(0, tag, "exception, updateAdEvents: ${ex.message}")
        }
    }

    companion object : SafeLazy<EventTracker>(
        ::EventTracker
    ) {

        const val LOG_LIMIT = 8
    }
}
