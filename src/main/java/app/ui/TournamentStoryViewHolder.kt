package app.ui

/** The tournament story row holder, under the name the prize-breakup callback gives it. */
typealias TournamentStoryViewHolder = TournamentViewHolder4
