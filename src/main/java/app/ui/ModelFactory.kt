/*
 * Singleton factory that returns a new GameInfoDialog on every call.
 */
package app.ui

object ModelFactory : () -> GameInfoDialog {
    override fun invoke(): GameInfoDialog = GameInfoDialog()
}
