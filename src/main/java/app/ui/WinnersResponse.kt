package app.ui

/** A winners page, under the name the winners response handler gives the leaderboard answer. */
typealias WinnersResponse = LeaderboardResponse
