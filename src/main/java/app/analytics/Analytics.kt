package app.analytics

import analytics.AnalyticsTracker
import app.model.ClaimsResponseData

/**
 * The player's click events: each tap on a video's control is sent as a click event with its button id and the
 * claim's title, id and channel (the fields the showcase sends a video's clicks with).
 */
object Analytics {
    fun sendVODAnalytics(claimsResponseData: ClaimsResponseData, buttonId: String) {
        AnalyticsTracker.trackClickEvent(
            ClickEventAnalyticsData(
                buttonId,
                "",
                claimsResponseData.title,
                claimsResponseData.claimId,
                claimsResponseData.channelId
            )
        )
    }

    fun logEvent(claimsResponseData: ClaimsResponseData, buttonId: String) = sendVODAnalytics(claimsResponseData, buttonId)
}

/** The names the player's parts send the same click event by. */
fun logOrientationEvent(claimsResponseData: ClaimsResponseData, buttonId: String) =
    Analytics.sendVODAnalytics(claimsResponseData, buttonId)

fun ClaimsResponseData.logEvent(buttonId: String) = Analytics.sendVODAnalytics(this, buttonId)
