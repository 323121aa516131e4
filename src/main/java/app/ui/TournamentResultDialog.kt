package app.ui

/** The challenge score dialog, under the name its post-score result handler gives it. */
typealias TournamentResultDialog = ScoreFragment
