package app.ui

/** The TournamentIdResponse creator, under the name TournamentIdResponse gives it. */
typealias TournamentIdResponseCreator = GameInfoCreator2
