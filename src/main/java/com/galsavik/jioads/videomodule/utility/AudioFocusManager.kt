/*
 * Requests and releases permanent audio focus for media playback through the system AudioManager,
 * choosing the request style by API level. requestAudioFocus creates a focus-change listener and,
 * on API 26 and above, an AudioFocusRequest, and stores both in fields. abandonAudioFocus reads
 * those fields to release the same listener or request, so it only has an effect after a
 * requestAudioFocus call. Focus changes reported later are only logged.
 */
package com.galsavik.jioads.videomodule.utility

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.videomodule.AudioFocusCallback

class AudioFocusManager(private val context: Context,
                        private val audioFocusCallback: AudioFocusCallback) {

    /**
     * Set only on API 26 and above, and cleared by abandonAudioFocus, which must pass this same
     * instance back to the system.
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Kept so abandonAudioFocus can hand the system the exact listener that was registered; a new
     * lambda would not match.
     */
    private var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Called by the system through the stored listener; it writes a debug log of the raw focus
     * value only when the JioAds log level is not NONE.
     */
    private fun handleFocusChange(focusChange: Int) {
        val message = "Audio focus changed triggered: $focusChange"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        // The callback takes no action for any of these focus states
        when (focusChange) {
            in intArrayOf(
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
                AudioManager.AUDIOFOCUS_GAIN
            ) -> {
            }

            in intArrayOf(
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
            ) -> {
            }

            else -> {}
        }
    }

    // Request audio focus
    fun requestAudioFocus(): Boolean {
        val logTag = "merc"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d(logTag, "Inside request audio focus")
        }
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result: Int

        // The lambda delegates to handleFocusChange, so every focus change the system reports is
        // routed through that method.
        val listener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            handleFocusChange(focusChange)
        }
        focusChangeListener = listener

        // The newer path wraps the gain type, the media/music attributes and the listener into one
        // request object that is kept for later release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For Android 8.0 and above
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setAudioAttributes(AudioAttributes.Builder().apply {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    }.build())
                }
                focusChangeListener?.let { setOnAudioFocusChangeListener(it) }
            }.build()

            // The -1 fallback can only apply if focusRequest is null; -1 differs from
            // AUDIOFOCUS_REQUEST_GRANTED, so the method would return false.
            result = focusRequest?.let {
                audioManager.requestAudioFocus(it)
            } ?: -1

        } else {
            // For older APIs
            @Suppress("DEPRECATION")
            result = audioManager.requestAudioFocus(
                listener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        val grantedMessage = "Audio focus granted: ${result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED}"
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d(logTag, grantedMessage)
        }
        // Returns true only for a granted result; a failed or delayed result returns false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    // Abandon audio focus
    fun abandonAudioFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val request = focusRequest
        // If no stored request exists, even on API 26 and above, it falls back to releasing
        // through the listener; with neither field set, nothing is released.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
            audioManager.abandonAudioFocusRequest(request)
            focusRequest = null
        } else {
            focusChangeListener?.let {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(it)
            }
        }
        // Clearing the listener means a second abandonAudioFocus call without a new request
        // releases nothing.
        focusChangeListener = null
    }
}
