package app.ui

import android.view.View
import app.util.MiniAppManager
import app.media.c0_2
import app.media.e0_2

internal class PlayerEventListener2(
    private val playerHolder: GameController,
    private val owner: CategoryAdapter,
) : e0_2.d_2 {
    /**
     * Hides the loader, shows the error view, then logs the error message.
     */
    override fun H(error: c0_2) {
        super.H(error)
        playerHolder.getBinding().loader.visibility = View.GONE
        playerHolder.getBinding().errorView.visibility = View.VISIBLE
        val tag = CategoryAdapter.getLogTag(owner)
        MiniAppManager.utils.logMessage(0, tag, "Player error: ${error.message}")
    }

    /**
     * Only logs; the visible views are left unchanged.
     */
    override fun m0(error: c0_2?) {
        super.m0(error)
        val tag = CategoryAdapter.getLogTag(owner)
        MiniAppManager.utils.logMessage(0, tag, "onPlayerErrorChanged error: ${error?.message}")
    }

    /**
     * States 1 to 4 are handled. Any other value is only logged with its number.
     */
    override fun G(state: Int) {
        when (state) {
            // buffering
            2 -> {
                playerHolder.getBinding().loader.visibility = View.VISIBLE
            }
            // ready
            3 -> {
                playerHolder.getBinding().thumbnail.visibility = View.GONE
                playerHolder.getBinding().loader.visibility = View.GONE
                playerHolder.getBinding().errorView.visibility = View.GONE
            }
            // ended
            4 -> {
                // The thumbnail is shown again before restartPlayback runs.
                playerHolder.getBinding().thumbnail.visibility = View.VISIBLE
                playerHolder.restartPlayback()
            }
            // idle
            1 -> { /* no‑op */ }
            else -> {
                val tag = CategoryAdapter.getLogTag(owner)
                MiniAppManager.utils.logMessage(0, tag, "Video Player state: UNKNOWN ($state)")
            }
        }
    }
}
