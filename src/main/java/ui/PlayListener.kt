package ui

/**
 * A screen that can show its play dialog for a game when the game info sheet asks for it.
 */
interface PlayListener {
    fun showAlertDialog(gameId: String, fromFabClick: Boolean)
}
