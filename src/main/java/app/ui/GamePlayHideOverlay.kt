/*
 * Function object that hides GamePlay's overlay, clears the root background and restores full
 * opacity on the game container. If the FAB menu is open, it also closes it.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.GamePlay

class GamePlayHideOverlay(val gamePlay: GamePlay) : () -> Unit {
    override operator fun invoke() {
        GamePlay.getBindingOf(gamePlay).overlayLayout.setVisibility(View.GONE)
        GamePlay.getBindingOf(gamePlay).rootLayout.setBackground(null)
        GamePlay.getBindingOf(gamePlay).gameContainer.setAlpha(1.0f)
        if (gamePlay.fabMenuOpen) {
            gamePlay.closeFabMenu()
        }
    }
}
