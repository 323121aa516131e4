package app.ui

/**
 * Called with the tournament game the user tapped in an arena game list.
 */
typealias GameItemClickHandler = (TournamentGameItem) -> Unit
