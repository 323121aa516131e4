package app.ui

/** The tournament card list that joins a tournament, under the name its join callback gives it. */
typealias TournamentActivity = TournamentCardAdapter
