package app.ui

/** The adapter of a tournament's reward tiers, under the name its row holder gives it. */
typealias RewardAdapter = TournamentAdapter3
