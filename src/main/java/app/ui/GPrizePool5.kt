package app.ui

/** An esports tournament's prize pool, under the name TournamentItem gives it. */
typealias GPrizePool5 = GPrizePool
