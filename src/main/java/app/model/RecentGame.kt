package app.model

/**
 * A game kept in the recently played or recommended lists that MiniAppManager stores as JSON.
 * Two entries are equal when every field is equal.
 */
data class RecentGame(
    var gameId: String = "",
    var title: String = "",
    var description: String = "",
    var icon: String = "",
    var squareIcon: String = "",
    var landscapeIcon: String = "",
    var portraitIcon: String = "",
    var deeplink: String = "",
    var clickUrl: String = "",
    var type: String = "",
)
