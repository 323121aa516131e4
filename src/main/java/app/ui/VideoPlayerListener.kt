/*
 * Keeps a Screenshots screen's video controls in step with a media3 Player. State changes toggle
 * the loading animation and a button, and playback errors are only logged. The listener acts only
 * while it is added to a player.
 */
package app.ui

import android.view.View
import android.widget.ImageButton
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.ads.DrawableIds
import com.galsavik.jiogamessdk.activity.Screenshots
import app.util.MiniAppManager

internal class VideoPlayerListener(val screenshots: Screenshots,val  button:ImageButton) : Player.Listener {
    /**
     * Buffering shows the loading animation and hides the button; ready reverses both, so the button appears
     * only once playback can start.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                screenshots.binding.loadingAnimation.visibility = View.VISIBLE
                button.visibility = View.GONE
            }
            Player.STATE_READY -> {
                screenshots.binding.loadingAnimation.visibility = View.GONE
                button.visibility = View.VISIBLE

            }
            // On end the button shows DrawableIds.g at 70% opacity; its visibility is left as it
            // was, so after STATE_READY it stays visible.
            Player.STATE_ENDED -> {


                button.setImageResource(DrawableIds.g)
                button.alpha = 0.7f // Adjust image transparency

            }
            // Idle changes nothing, so the views keep what the last state set.
            Player.STATE_IDLE -> {
            }
            else -> {
                // media3 defines only the four states above, so this branch logs only unexpected
                // values, with their number.
                val eventTag = VideoPlayerListener::class.java.simpleName
                MiniAppManager.utils.logMessage(
                    0,
                    eventTag,
                    "Video Player state: UNKNOWN ($playbackState)"
                )
            }
        }
    }

    /**
     * Only logs; the animation and button keep their last visibility after an error.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        MiniAppManager.utils.logMessage(0,"TAG","Player error: ${error.message}")
    }


    /**
     * media3 also calls this with null when an error clears, which logs the message as "null".
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        MiniAppManager.utils.logMessage(0,"TAG","onPlayerErrorChanged error: ${error?.message}")
    }

}
