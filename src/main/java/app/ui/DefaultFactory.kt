/*
 * A singleton no-argument factory whose every invoke returns a new GameInfoSheet.
 */
package app.ui

object DefaultFactory : Function0<GameInfoSheet> {
    override fun invoke() = GameInfoSheet()
}
