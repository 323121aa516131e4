package com.galsavik.jioads.instream.video

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.common.AdEventListener
import com.galsavik.jioads.instreamads.vastparser.VastPlaybackTracker
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry
import com.galsavik.jioads.videomodule.VideoController
import com.galsavik.jioads.videomodule.callback.VideoCallback

/**
 * Plays an instream VAST ad inside its JioAdView, with controls (mute and the remaining time)
 * the publisher can show and hide. The end of the video closes the ad.
 */
class InstreamVideo(
    private val adView: JioAdView,
    private val entry: VastAdEntry,
    private val source: String,
    private val listener: AdEventListener
) {
    private val context = adView.context
    private val tracker = VastPlaybackTracker(context, adView.adViewContext, entry)
    private val player = VideoController(context, Events())
    private val controls = LinearLayout(context)
    private val timeView = TextView(context)
    private val muteView = TextView(context)
    private var muted = false
    private var completed = false
    private var stopped = false

    init {
        controls.orientation = LinearLayout.HORIZONTAL
        controls.setBackgroundColor(Color.argb(128, 0, 0, 0))
        timeView.setTextColor(Color.WHITE)
        timeView.setPadding(16, 8, 16, 8)
        muteView.setTextColor(Color.WHITE)
        muteView.setPadding(16, 8, 16, 8)
        muteView.setOnClickListener { setMuted(!muted) }
        controls.addView(timeView)
        controls.addView(muteView)
        player.videoView.setOnClickListener { listener.onAdClicked() }
    }

    /**
     * Places the video and its controls in the ad view and starts it.
     */
    fun play(startMuted: Boolean) {
        val container = FrameLayout(context)
        container.addView(
            player.videoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        container.addView(
            controls,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
        )
        adView.removeAllViews()
        adView.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setMuted(startMuted)
        player.setDataSource(source)
        player.prepare()
    }

    fun setControlsVisible(visible: Boolean) {
        controls.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isControlsVisible(): Boolean = controls.visibility == View.VISIBLE

    fun setMuted(isMuted: Boolean) {
        muted = isMuted
        muteView.text = if (isMuted) "Unmute" else "Mute"
        player.setMuted(isMuted)
        adView.adController.setMutedState(isMuted)
    }

    fun getCurrentPosition(): Int = player.currentPosition

    fun getDuration(): Int = player.duration

    fun isCompleted(): Boolean = completed

    fun stop() {
        if (stopped) return
        stopped = true
        player.release()
        adView.removeAllViews()
    }

    private inner class Events : VideoCallback {
        override fun onPrepared() {
            player.start()
        }

        override fun onStarted() {
            tracker.onStarted()
            listener.onAdRender()
        }

        override fun onPaused() {
        }

        override fun onResumed() {
        }

        override fun onCompleted() {
            completed = true
            tracker.onCompleted()
            listener.onAdMediaEnd()
            stop()
            listener.onAdClosed(true, true)
        }

        override fun onProgress(start: Long, end: Long) {
            tracker.onProgress(start, end)
            timeView.text = "Ad " + ((end - start) / 1000).coerceAtLeast(0) + "s"
        }

        override fun onError() {
            tracker.onError()
            stop()
            listener.onAdClosed(false, false)
        }

        override fun onBuffering() {
        }

        override fun onBufferUpdate(percent: Int) {
        }

        override fun onRelease() {
        }

        override fun onMuteChanged(isMuted: Boolean) {
        }
    }
}
