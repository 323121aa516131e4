package com.galsavik.jioads.videomodule

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.VideoView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.videomodule.player.VideoPlayer
import com.galsavik.jioads.videomodule.player.callback.PlayerEventListener
import com.galsavik.jioads.videomodule.player.state.JioPlayerState
import com.galsavik.jioads.videomodule.utility.AudioFocusManager

/**
 * Plays one ad video in a VideoView and reports its progress to listener every second. It holds
 * audio focus while playing.
 */
class VideoController(context: Context, private val listener: PlayerEventListener?) : VideoPlayer, AudioFocusCallback {

    private val videoView = VideoView(context)
    private val handler = Handler(Looper.getMainLooper())
    private val audioFocusManager = AudioFocusManager(context, this)
    private var mediaPlayer: MediaPlayer? = null
    private var dataSource: String? = null
    private var volume: Int = 100
    private var state: JioPlayerState = JioPlayerState.IDEAL
    private var pausedByUser = false

    val thumbnailHolder = ThumbnailHolder()
    var viewState: JioVideoViewState = StartingState.INSTANCE
        private set
    var audioState: VideoViewAudioState = UnmutedState.INSTANCE
        private set

    private val progressTask = object : Runnable {
        override fun run() {
            if (state == JioPlayerState.PLAYING) {
                listener?.onProgress(videoView.currentPosition.toLong(), videoView.duration.toLong())
                handler.postDelayed(this, 1000L)
            }
        }
    }

    init {
        videoView.setOnPreparedListener { player ->
            mediaPlayer = player
            applyVolume()
            state = JioPlayerState.PREPARED
            listener?.onPrepared()
        }
        videoView.setOnCompletionListener {
            state = JioPlayerState.COMPLETED
            handler.removeCallbacks(progressTask)
            audioFocusManager.abandonAudioFocus()
            listener?.onCompleted()
        }
        videoView.setOnErrorListener { _, what, extra ->
            log("video error $what/$extra")
            state = JioPlayerState.ERROR
            handler.removeCallbacks(progressTask)
            audioFocusManager.abandonAudioFocus()
            listener?.onError()
            true
        }
    }

    override fun setDataSource(source: String?) {
        // A cached file is "<path>#<cache key>"
        dataSource = source?.substringBefore("#")
    }

    override fun setVolume(volume: Int?) {
        this.volume = volume ?: 100
        applyVolume()
    }

    override fun reset() {
        videoView.stopPlayback()
        audioFocusManager.abandonAudioFocus()
        state = JioPlayerState.IDEAL
    }

    override fun prepare() {
        val source = dataSource ?: return
        state = JioPlayerState.PREPARING
        videoView.setVideoURI(Uri.parse(source))
    }

    override fun start() {
        audioFocusManager.requestAudioFocus()
        videoView.start()
        state = JioPlayerState.PLAYING
        listener?.onStarted()
        handler.post(progressTask)
    }

    override fun pause() {
        videoView.pause()
        state = JioPlayerState.PAUSED
        handler.removeCallbacks(progressTask)
        listener?.onPaused()
    }

    override fun setMuted(isMuted: Boolean) {
        audioState = if (isMuted) MutedState.INSTANCE else UnmutedState.INSTANCE
        applyVolume()
        listener?.onMuteChanged(isMuted)
    }

    override fun destroy() {
        release()
    }

    override fun setPlaylist(playList: MutableList<Any?>?) {
        dataSource = playList?.firstOrNull()?.toString()?.substringBefore("#")
    }

    override fun getDataSource(): String? = dataSource

    override fun getVolume(): Int = volume

    override fun getVideoView(): View = videoView

    override fun getCurrentPosition(): Int = if (state == JioPlayerState.RELEASED) 0 else videoView.currentPosition

    override fun getDuration(): Int = if (state == JioPlayerState.RELEASED) 0 else videoView.duration

    override fun getState(): JioPlayerState = state

    override fun stopPlayback() {
        videoView.stopPlayback()
        handler.removeCallbacks(progressTask)
        audioFocusManager.abandonAudioFocus()
        state = JioPlayerState.IDEAL
    }

    override fun loadAds(ads: ArrayList<Any?>?, load: Boolean) {
        setPlaylist(ads)
        if (load) prepare()
    }

    override fun isPlaying(): Boolean = state == JioPlayerState.PLAYING

    /**
     * Resumes a pause of pausePlayback; a pause the user made is resumed only by the user.
     */
    override fun resumePlayback(byUser: Boolean) {
        if (state != JioPlayerState.PAUSED || (pausedByUser && !byUser)) {
            return
        }
        pausedByUser = false
        videoView.start()
        state = JioPlayerState.PLAYING
        listener?.onResumed()
        handler.post(progressTask)
    }

    override fun pausePlayback(byUser: Boolean) {
        if (state != JioPlayerState.PLAYING) {
            return
        }
        pausedByUser = byUser
        pause()
    }

    override fun release() {
        if (state == JioPlayerState.RELEASED) {
            return
        }
        handler.removeCallbacks(progressTask)
        videoView.stopPlayback()
        audioFocusManager.abandonAudioFocus()
        mediaPlayer = null
        state = JioPlayerState.RELEASED
        viewState = ReleasedState.INSTANCE
        listener?.onRelease()
    }

    private fun applyVolume() {
        val level = if (audioState == MutedState.INSTANCE) 0f else volume / 100f
        try {
            mediaPlayer?.setVolume(level, level)
        } catch (e: IllegalStateException) {
            log("volume not set: ${e.message}")
        }
    }

    private fun log(message: String) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", "VideoController: $message")
        }
    }
}
