package app.ui

/** The tournament list that ArenaApi.getTournamentList answers with. */
typealias TournamentsListResponse = ArrayList<TournamentItem>
