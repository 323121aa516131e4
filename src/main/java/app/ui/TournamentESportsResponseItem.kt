package app.ui

/** One esports tournament of the tournaments list, under the name its creator and callers give it. */
typealias TournamentESportsResponseItem = TournamentItem
