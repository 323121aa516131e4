/*
 * Scroll listener that plays or pauses the video of the adapter's current holder on each scroll
 * event. It plays when isTopmostVisible, called with the adapter's loader and 5, returns true, and
 * pauses otherwise.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.util.MiniAppManager

class VideoScrollListener(private val videoHolder: VideoListAdapter) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Without a current holder, scrolling does nothing.
        if (videoHolder.currentHolder != null) {
            if (MiniAppManager.utils.isTopmostVisible(videoHolder.loader, 5)) {
                videoHolder.currentHolder?.playVideo(videoHolder.player)
            } else {
                val holder = videoHolder.currentHolder
                if (holder != null) {
                    val player = videoHolder.player
                    // Pause playback while the video is scrolled out of view
                    try {
                        // Checking isPlaying first leaves an already paused player alone. Any
                        // exception from the player is logged under the holder's tag.
                        if (player.isPlaying) {
                            player.setPlayWhenReady(false)
                        }
                    } catch (e: Exception) {
                        MiniAppManager.utils.logMessage(0, holder.tag, "exception, video paused")
                    }
                }
            }
        }
    }
}
