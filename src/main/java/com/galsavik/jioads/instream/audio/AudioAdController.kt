package com.galsavik.jioads.instream.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.galsavik.jioads.instream.audio.audiointerfaces.AudioPlayerControls
import com.galsavik.jioads.videomodule.player.callback.PlayerEventListener

/**
 * Plays the audio of an instream audio ad with a MediaPlayer.
 */
class AudioAdController : AudioPlayerControls {
    private var player: MediaPlayer? = null
    private var callback: PlayerEventListener? = null
    private var title: String? = null

    override fun setSource(source: String?) {
        player?.release()
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        mediaPlayer.setOnPreparedListener { callback?.onPrepared() }
        mediaPlayer.setOnCompletionListener { callback?.onCompleted() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            callback?.onError()
            true
        }
        mediaPlayer.setDataSource(source)
        mediaPlayer.prepareAsync()
        player = mediaPlayer
    }

    override fun getCurrentPosition(): Int = player?.currentPosition ?: 0

    override fun getDuration(): Int = player?.duration ?: 0

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override fun pause() {
        player?.pause()
        callback?.onPaused()
    }

    override fun resume() {
        player?.start()
        callback?.onResumed()
    }

    override fun start() {
        player?.start()
        callback?.onStarted()
    }

    override fun stop() {
        player?.stop()
        player?.release()
        player = null
        callback?.onRelease()
    }

    override fun setPlayerCallback(listener: PlayerEventListener?) {
        callback = listener
    }

    override fun setTitle(title: String?) {
        this.title = title
    }
}
