package model

/**
 * One analytics event as the host's analytics sink (app.util.ProfileData) receives it: GamePlay
 * reports a game played with the game's category and name.
 */
data class AnalyticsEvent(
    val category: String,
    val action: String,
)
