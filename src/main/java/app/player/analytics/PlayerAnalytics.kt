package app.player.analytics

import app.analytics.Analytics
import app.model.ClaimsResponseData

/** A player control's click event for the claim (Analytics.sendVODAnalytics), by the seek bar's name for it. */
fun logEvent(claimsResponseData: ClaimsResponseData, buttonId: String) =
    Analytics.sendVODAnalytics(claimsResponseData, buttonId)
