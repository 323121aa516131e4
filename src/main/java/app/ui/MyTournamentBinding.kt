package app.ui

/** The my-tournaments screen's binding, under the name its activity gives it. */
typealias MyTournamentBinding = TournamentLayoutBinding
