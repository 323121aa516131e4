/*
 * Caller-facing input for a click event.
 */
package app.analytics

/**
 * Only buttonId is required; every other field defaults to null, so callers can name just the ones
 * they have.
 */
data class ClickEventAnalyticsData(
    val buttonId: String,
    val slotId: String? = null,       // Optional
    val categoryId: String? = null,   // Optional
    val gameId: String? = null,       // Optional
    val gameName: String? = null,     // Optional
    val customField1: String? = null  // Optional
)
