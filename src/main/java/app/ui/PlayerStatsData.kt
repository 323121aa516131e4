package app.ui

/** A tournament leaderboard page as ResponseCallback2 receives it; its callers name LeaderboardResponse this way. */
typealias PlayerStatsData = LeaderboardResponse
