package app.account

/** One day's card of a progressive streak. */
typealias StreakCardDetails = StreakCardDetailsItem
