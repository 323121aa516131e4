/*
 * Player listener for a game card's video that drives the card's loader, thumbnail and error views
 * from Media3 playback events. It logs errors under the adapter's log tag.
 */
package app.ui

import android.view.View
import app.util.MiniAppManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlayerEventListener2(
    private val playerHolder: GameCardViewHolder,
    private val owner: CategoryAdapter,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // An error hides the loader and shows the error view, while the thumbnail keeps whatever
        // visibility it already had.
        playerHolder.binding.loader.visibility = View.GONE
        playerHolder.binding.errorView.visibility = View.VISIBLE
        val tag = owner.logTag
        MiniAppManager.utils.logMessage(0, tag, "Player error: ${error.message}")
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        val tag = owner.logTag
        MiniAppManager.utils.logMessage(0, tag, "onPlayerErrorChanged error: ${error?.message}")
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // buffering
            2 -> {
                playerHolder.binding.loader.visibility = View.VISIBLE
            }
            // ready
            3 -> {
                // Reaching ready hides all three overlays together, which also clears an error
                // view left over from an earlier failure.
                playerHolder.binding.thumbnail.visibility = View.GONE
                playerHolder.binding.loader.visibility = View.GONE
                playerHolder.binding.errorView.visibility = View.GONE
            }
            // ended
            4 -> {
                // When a clip ends, the thumbnail covers the card again and playback restarts, so
                // the preview loops.
                playerHolder.binding.thumbnail.visibility = View.VISIBLE
                playerHolder.restartPlayback()
            }
            // idle
            1 -> { /* no‑op */ }
            else -> {
                val tag = owner.logTag
                MiniAppManager.utils.logMessage(0, tag, "Video Player state: UNKNOWN ($state)")
            }
        }
    }
}
