package app.util

import model.AnalyticsEvent
import org.json.JSONObject

/**
 * The host's analytics sink that MiniAppManager holds: GamePlay reports each game played to it,
 * once as an event and once as JSON.
 */
interface ProfileData {
    fun logEvent(event: AnalyticsEvent)
    fun logEventJson(event: JSONObject)
}
