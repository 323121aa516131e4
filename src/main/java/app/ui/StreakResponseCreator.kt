package app.ui

/** The StreakResponse creator, under the name StreakResponse gives it. */
typealias StreakResponseCreator = PairCreator2
