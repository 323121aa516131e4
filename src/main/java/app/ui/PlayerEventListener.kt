/*
 * Drives a Lottie animation and an optional control button from Media3 playback states, and logs
 * player errors and unknown states under the tag of the given ScreenshotViewHolder. Media3 calls
 * these methods as the player changes; the class keeps no state of its own beyond the two views
 * and the holder it was given.
 */
package app.ui

import android.view.View
import android.widget.ImageButton
import app.ads.DrawableIds
import com.airbnb.lottie.LottieAnimationView
import app.util.MiniAppManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.AudioAttributes
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.DeviceInfo
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/**
 * Only state changes and the three error callbacks do more than forward. Every other callback just
 * passes through to its default in Player.Listener.
 */
class PlayerEventListener(
    private val playerView: LottieAnimationView,
    private val controlButton: ImageButton?,
    private val logTagProvider: ScreenshotViewHolder
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The numbers are Media3's state constants: 1 idle, 2 buffering, 3 ready, 4 ended.
        when (playbackState) {
            // Idle changes nothing, so the views keep whatever the last state set.
            1 -> {
            }
            // While buffering the animation shows and the button hides; ready reverses this.
            2 -> {
                playerView.setVisibility(View.VISIBLE)
                // The !! here and at ready means those two states need a non-null button, while
                // ended below skips it when null.
                controlButton!!.setVisibility(View.GONE)
            }
            3 -> {
                playerView.setVisibility(View.GONE)
                controlButton!!.setVisibility(View.VISIBLE)
            }
            4 -> {
                // Ended swaps in the replay icon and dims the button to 70 percent; a later ready
                // shows the button again but nothing in this class restores the icon or alpha.
                controlButton?.setImageResource(DrawableIds.replay)
                controlButton?.setAlpha(0.7f)
            }
            else -> {
                // Any state outside 1 to 4 is logged with its number, for example UNKNOWN (7).
                MiniAppManager.utils.logMessage(
                    0,
                    logTagProvider.tag,
                    "Video Player state: UNKNOWN ($playbackState)"
                )
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The message can be null, in which case the log reads Player error: null.
        MiniAppManager.utils.logMessage(
            0,
            logTagProvider.tag,
            "Player error: ${error.message}"
        )
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // The error is null when the player leaves an error state, so this also logs once the
        // error clears.
        MiniAppManager.utils.logMessage(
            0,
            logTagProvider.tag,
            "onPlayerErrorChanged error: ${error?.message}"
        )
    }

    /**
     * Pass-through from here down: each override hands its arguments unchanged to the matching
     * Player.Listener default.
     */
    override fun onPlaybackSuppressionReasonChanged(i: Int) {
        super.onPlaybackSuppressionReasonChanged(i)
    }

    /**
     * Newer overload of onPositionDiscontinuity with both positions and a reason; the one taking
     * only an int is the older form, and both are overridden.
     */
    override fun onPositionDiscontinuity(oldPos: Player.PositionInfo, newPos: Player.PositionInfo, i: Int) {
        super.onPositionDiscontinuity(oldPos, newPos, i)
    }

    override fun onLoadingChanged(z: Boolean) {
        super.onLoadingChanged(z)
    }

    override fun onShuffleModeEnabledChanged(z: Boolean) {
        super.onShuffleModeEnabledChanged(z)
    }

    override fun onDeviceVolumeChanged(i: Int, z: Boolean) {
        super.onDeviceVolumeChanged(i, z)
    }

    override fun onMediaMetadataChanged(error: MediaMetadata) {
        super.onMediaMetadataChanged(error)
    }

    override fun onAudioAttributesChanged(attrs: AudioAttributes) {
        super.onAudioAttributesChanged(attrs)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onSurfaceSizeChanged(i: Int, i2: Int) {
        super.onSurfaceSizeChanged(i, i2)
    }

    override fun onTrackSelectionParametersChanged(errorInfo: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(errorInfo)
    }

    /**
     * Media3 calls onEvents after the single-event callbacks of the same change, with all of them
     * grouped in eventInfo.
     */
    override fun onEvents(player: Player, eventInfo: Player.Events) {
        super.onEvents(player, eventInfo)
    }

    override fun onDeviceInfoChanged(params: DeviceInfo) {
        super.onDeviceInfoChanged(params)
    }

    override fun onSkipSilenceEnabledChanged(z: Boolean) {
        super.onSkipSilenceEnabledChanged(z)
    }

    override fun onPositionDiscontinuity(i: Int) {
        super.onPositionDiscontinuity(i)
    }

    override fun onMediaItemTransition(config: MediaItem?, i: Int) {
        super.onMediaItemTransition(config, i)
    }

    override fun onVideoSizeChanged(error: VideoSize) {
        super.onVideoSizeChanged(error)
    }

    override fun onIsLoadingChanged(z: Boolean) {
        super.onIsLoadingChanged(z)
    }

    override fun onAvailableCommandsChanged(command: Player.Commands) {
        super.onAvailableCommandsChanged(command)
    }

    override fun onVolumeChanged(f: Float) {
        super.onVolumeChanged(f)
    }

    /**
     * Older combined form of the playWhenReady and state callbacks; the state handling above lives
     * only in onPlaybackStateChanged.
     */
    override fun onPlayerStateChanged(z: Boolean, i: Int) {
        super.onPlayerStateChanged(z, i)
    }

    override fun onCues(deviceInfo: CueGroup) {
        super.onCues(deviceInfo)
    }

    override fun onPlayWhenReadyChanged(z: Boolean, i: Int) {
        super.onPlayWhenReadyChanged(z, i)
    }

    /**
     * Older list form of onCues, next to the CueGroup overload above.
     */
    override fun onCues(list: List<Cue>) {
        super.onCues(list)
    }

    override fun onTracksChanged(params: Tracks) {
        super.onTracksChanged(params)
    }

    override fun onTimelineChanged(error: Timeline, i: Int) {
        super.onTimelineChanged(error, i)
    }

    override fun onIsPlayingChanged(z: Boolean) {
        super.onIsPlayingChanged(z)
    }

    override fun onPlaybackParametersChanged(error: PlaybackParameters) {
        super.onPlaybackParametersChanged(error)
    }

    override fun onMetadata(error: Metadata) {
        super.onMetadata(error)
    }

    override fun onRepeatModeChanged(i: Int) {
        super.onRepeatModeChanged(i)
    }
}
