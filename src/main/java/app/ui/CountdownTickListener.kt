package app.ui

/** The countdown callback of a tournament story card (TournamentViewHolder4), under the name that card gives it. */
typealias CountdownTickListener = TimerTextLambda
