package app.ui

/** A leaderboard entry, under the name the leaderboard result handler gives it. */
typealias LeaderBoardData = LeadersItem
