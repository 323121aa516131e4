package app.ui

/** The prize-breakup answer of the economy API, under the name its callbacks give it. */
typealias ApiResponse = PrizeBreakUpResponse
