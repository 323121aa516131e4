package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.GamePlay

class GameLoadCallback(val game: GamePlay) : () -> Unit {
    /**
     * Runs once the game has loaded: hides the overlay, shows the game view and closes an open
     * menu.
     */
    override fun invoke() {
        game.binding.loadingOverlay.visibility = View.GONE
        game.binding.gameContainer.background = null
        game.binding.gameView.alpha = 1.0f
        if (game.fabMenuOpen) game.closeFabMenu()
        game.vibrateDevice()
    }

}
