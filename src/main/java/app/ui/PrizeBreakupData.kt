package app.ui

/** The body of a prize-breakup response, under the name the top-players handler gives it. */
typealias PrizeBreakupData = Body
