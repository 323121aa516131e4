package app.ui

/** A tournament's details answer, under the name its creator and the winners screen give it. */
typealias TournamentDetailsResponse = UGTDetailResponse
