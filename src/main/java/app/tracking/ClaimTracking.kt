package app.tracking

import app.analytics.Analytics
import app.model.ClaimsResponseData

/** A claim's click event (Analytics.sendVODAnalytics), by the name the player's back press sends it. */
fun trackClaimEvent(claimsResponseData: ClaimsResponseData, buttonId: String) =
    Analytics.sendVODAnalytics(claimsResponseData, buttonId)
