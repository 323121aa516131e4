/*
 * Listens to a media3 player for a VideoPlayerViewHolder. It shows the holder's progress bar while
 * buffering and hides it when ready. Unknown states and playback errors are logged under the
 * holder's class name.
 */
package app.ui

import android.view.View
import app.util.MiniAppManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlayerEventListener3(private val host: VideoPlayerViewHolder) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        // Media3 state values: 2 is buffering and 3 is ready. 1 (idle) and 4 (ended) leave the bar
        // as it is.
        when (state) {
            2 -> host.binding.progressBar.visibility = View.VISIBLE
            3 -> host.binding.progressBar.visibility = View.GONE
            1, 4 -> Unit
            else -> MiniAppManager.utils.logMessage(0, host.className, "Video Player state: UNKNOWN ($state)")
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        MiniAppManager.utils.logMessage(0, host.className, "Player error: ${error.message}")
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        MiniAppManager.utils.logMessage(0, host.className, "onPlayerErrorChanged error: ${error?.message}")
    }
}
