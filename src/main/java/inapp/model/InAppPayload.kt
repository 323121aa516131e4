package inapp.model

/** An in-app campaign to be shown, by its campaign id. */
data class InAppPayload(val campaignId: String)
