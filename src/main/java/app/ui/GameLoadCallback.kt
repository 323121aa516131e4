/*
 * Runs once a game has loaded: hides the overlay, drops the root background, makes the game
 * container fully opaque, closes an open fab menu and vibrates.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.GamePlay

class GameLoadCallback(val game: GamePlay) : () -> Unit {
    override fun invoke() {
        game.binding.value.overlayLayout.visibility = View.GONE
        game.binding.value.rootLayout.background = null
        game.binding.value.gameContainer.alpha = 1.0f
        if (game.fabMenuOpen) game.closeFabMenu()
        game.vibrateDevice()
    }

}
