package app.ui

/** The prize-breakup response, under the name its creator and callback give it. */
typealias PrizeBreakupResponse = PrizeBreakUpResponse
