package app.ui

/** The bet sheet's prize breakdown callback, under the name ProgressSeekListener uses. */
internal typealias BetAmountUpdateCallback = PrizeBreakupCallback
