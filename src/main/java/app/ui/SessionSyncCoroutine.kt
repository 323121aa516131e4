/*
 * Builds a sync payload from the tracker and its stored sessions and hands it to
 * tracker.syncDataStatic. A live session, if any, goes first in the events array as an AL entry.
 * Each stored session with a positive dt then adds an AE entry there and a matching entry to the
 * pk array. The sync runs only when the events array is non-empty. Counters are reset afterwards
 * only if completionHandler is true, whether or not anything was sent.
 */
package app.ui

import android.os.Build
import android.util.Log
import app.util.MiniAppManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject

suspend fun syncSessions(tracker: AppTracker, completionHandler: Boolean) {
    // 1) Load the locally saved sessions
    val sessions: List<AppSession>? = tracker.localStore.getAllAppSessions()
    val evans = JsonArray()
    val pk = JsonArray()

    // 2) If we're in the middle of a live session, push it as an active event (AL)
    if (tracker.isActive()) {
        val activeSession = JsonObject().apply {
            addProperty("ot", (tracker.getAppOpenTime() / 1000))
            addProperty("dt", 0)
            addProperty("ASId", tracker.getAppSessionId())
            addProperty("c1", tracker.getSource())
            addProperty("ac", "AL")
        }
        evans.add(activeSession)
        tracker.deactivate()
    }

    // 3) Append the stored sessions with a positive dt as AE events
    if (sessions != null) {
        for (session in sessions) {
            var eventAnalysis: JsonArray? = null
            // The user id and event analysis are fetched again for each session; a null id or an
            // empty result leaves evan out of that entry.
            val userId = tracker.getUserId()
            if (userId != null) {
                eventAnalysis = tracker.buildEventsJson(userId)
            }
            MiniAppManager.utils.logMessage(
                Log.VERBOSE, "A_SDK_AppTracker",
                "all sessions: id " + session.id +
                        ",ASId:" + session.gameName +
                        ",dt:" + session.timestamp +
                        ",ot:" + session.score +
                        ",ct:" + session.duration +
                        ",c1:" + session.gameId +
                        ",ac:" + session.gameType
            )

            // timestamp must not be null here; a session with dt of 0 or less adds nothing to
            // either array.
            if (session.timestamp!! > 0) {
                val pastSession = JsonObject().apply {
                    // ot here is the score divided by 1000, while the pk entry keeps the raw
                    // score: a score of 5000 gives 5 here and 5000 there. A null score is written
                    // as JSON null.
                    addProperty("ot", session.score?.div(1000))
                    addProperty("dt", session.timestamp!!)
                    addProperty("ASId", session.gameName)
                    addProperty("c1", session.gameId)
                    addProperty("ac", "AE")
                    if (eventAnalysis != null && eventAnalysis.size() > 0) {
                        add("evan", eventAnalysis)
                    }
                }
                evans.add(pastSession)

                val pkSession = JsonObject().apply {
                    addProperty("ot", session.score)
                    addProperty("ASId", session.gameName)
                    addProperty("ac", "AE")
                    addProperty("pkASID", session.id)
                }
                pk.add(pkSession)
            }
        }
    }

    // 4) Fire the sync if we actually have events
    if (evans.size() > 0) {
        val utils = MiniAppManager.utils
        // Event type and sub id are stored on the tracker first, then read back from it for the
        // log and the call.
        tracker.setEventType(utils.getDefaultVersion())
        tracker.setSubId(utils.getLastSessionKey())

        utils.logMessage(
            Log.VERBOSE,
            "A_SDK_AppTracker",
            "prepareSyncData: ty ${tracker.getEventType()} subId ${tracker.getSubId()}"
        )

        tracker.syncDataStatic(
            Build.MODEL,
            tracker.getEventType(),
            tracker.getSubId(),
            evans,
            pk
        )
    }

    // 5) Reset counters if requested
    if (completionHandler) {
        tracker.resetSessionCounters()
    }
}
