/*
 * Bundles the bottom-layout listener and the bottom-action listener so both pass as one value.
 */
package app.livestream

import listeners.VideoControlsBottomActionListeners
import listeners.VideoPlayerBottomLayoutListener

data class VideoPlayerListener(
    val videoPlayerBottomLayoutListener: VideoPlayerBottomLayoutListener,
    val videoControlsBottomActionListeners: VideoControlsBottomActionListeners
)
