/*
 * A container that tells a registered listener when its video should pause or resume, based on
 * window attachment, focus and visibility. Every handler shares the paused flag: each pause path
 * sets it, and onResume is sent only while it is set and the topmost-visible check passes, so
 * repeated focus or visibility events never resume twice. Pauses, by contrast, may be sent again
 * while already paused.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

@SuppressLint("ViewConstructor")
class VideoPlaybackLayout(context: Context) : ConstraintLayout(context),
    ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Starts false, so the first focus gain or visibility change sends no onResume.
     */
    private var paused = false
    /**
     * Null until setVideoPlaybackListener is called; events before that only update the paused
     * flag.
     */
    private var playbackListener: PlaybackListener? = null

    interface PlaybackListener {
        fun onPause()
        fun onResume()
    }

    init {
        // Detaching pauses playback. Attaching only registers for focus changes, so resuming
        // waits for a focus or visibility change.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnWindowFocusChangeListener(this@VideoPlaybackLayout)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnWindowFocusChangeListener(this@VideoPlaybackLayout)
                playbackListener?.onPause()
                paused = true
            }
        })
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            // Gaining focus while the check fails is treated like losing it and pauses playback.
            if (MiniAppManager.utils.isTopmostVisible(this, MiniAppManager.utils.getMaxRetries())) {
                if (paused) {
                    playbackListener?.onResume()
                    paused = false
                }
            } else {
                playbackListener?.onPause()
                paused = true
            }
        } else {
            playbackListener?.onPause()
            paused = true
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            // Becoming visible resumes only a paused layout, and only if it passes the same
            // topmost check used for focus.
            VISIBLE -> {
                if (paused) {
                    if (MiniAppManager.utils.isTopmostVisible(this, MiniAppManager.utils.getMaxRetries())) {
                        playbackListener?.onResume()
                        paused = false
                    }
                }
            }

            INVISIBLE, GONE -> {
                playbackListener?.onPause()
                paused = true
            }
        }
    }

    /**
     * Replaces any earlier listener; the paused flag is kept, so the new listener gets only later
     * transitions.
     */
    fun setVideoPlaybackListener(listener: PlaybackListener) {
        playbackListener = listener
    }
}
