/*
 * Shows either a trailer video in an ExoPlayer or a swipeable pager of screenshot images,
 * depending on the boolean "trailer" extra. In video mode, onCreate reads the URL and the playback
 * position, and onStart and onResume build the player through setupPlayer. onPause and onDestroy
 * tear it down through releasePlayer, which copies the position, item index and play-when-ready
 * flag into fields so the next setupPlayer and the seek in onResume continue from there.
 * onSaveInstanceState writes the screenshot list as JSON along with those player fields, and
 * onRestoreInstanceState reads them back. Custom buttons on the PlayerView handle mute and play,
 * and both the close button and the logo finish the activity.
 */
package com.galsavik.jiogamessdk.activity

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ads.AppStyles
import app.ads.ColorRes
import res.DrawableRes
import app.ads.IdRes
import app.ui.ImageSliderAdapter
import com.galsavik.jiogamessdk.utils.ScreenshotListType
import app.ui.ScreenshotsInflater
import app.ui.ActivityScreenshotsBinding
import app.ui.VideoPlayerListener
import app.util.MiniAppManager
import app.util.VideoPlaybackLayout
import com.google.gson.Gson

internal class Screenshots : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so the views are
     * created after setTheme has applied the fullscreen theme.
     */
    val binding: ActivityScreenshotsBinding by lazy { ScreenshotsInflater(this).invoke() }
    /**
     * Stays null in video mode; it is filled from the "list" extra in onCreate or from the
     * restored JSON.
     */
    private var screenshots: List<String>? = null
    /**
     * Null whenever the player has been released; onResume uses that null check to decide whether
     * to rebuild it.
     */
    private var player: ExoPlayer? = null
    /**
     * Created once and added to contentLayout only while it has no parent, because adding a view
     * that already has a parent throws.
     */
    private var previewView: VideoPlaybackLayout? = null
    /**
     * These three are filled from the saved state or the intent in onCreate, overwritten by releasePlayer, and used
     * by setupPlayer and the seek in onResume.
     */
    private var currentPosition: Long = 0
    private var currentWindowIndex: Int = 0
    private var playWhenReady: Boolean = true
    private var videoUrl: String? = null
    /**
     * Null until onCreate runs; every check compares it with true, so null is treated as image
     * mode.
     */
    private var isVideo: Boolean? = null

    /**
     * Reuses an existing ExoPlayer, so on first launch onStart builds the player and the following
     * onResume skips setup because player is no longer null.
     */
    private fun setupPlayer() {
        if (player == null) player = ExoPlayer.Builder(this).build()
        if (previewView == null) previewView = VideoPlaybackLayout(this)
        MiniAppManager.utils.loadLottieAnimation(binding.loadingAnimation, "preloader%201.json")
        if (previewView?.parent == null) binding.contentLayout.addView(previewView)

        // Set up play and close buttons
        val playButton = binding.videoPlayer.findViewById<ImageButton>(IdRes.playButton)
        val closeButton = binding.videoPlayer.findViewById<ImageButton>(IdRes.closeButton)
        closeButton?.setImageResource(DrawableRes.close)

        player?.let { setupVolumeButton(it, binding.videoPlayer) }
        player?.let { setupPlayButton(videoUrl, it, playButton) }

        binding.videoPlayer.setPlayer(player)
        player?.addListener(VideoPlayerListener(this, playButton))

        binding.videoPlayer.apply {
            setShowNextButton(false)
            setShowPreviousButton(false)
            setShowFastForwardButton(false)
            setShowRewindButton(false)
            setControllerHideOnTouch(false)
            setSoundEffectsEnabled(true)
        }

        // Every setup sets and prepares the media item from the start; a saved position is applied
        // afterwards by the seek in onResume.
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        player?.apply {
            setMediaItem(mediaItem)
            prepare()
            // Qualified with the activity, because inside player.apply a bare playWhenReady would
            // refer to the player's own property.
            setPlayWhenReady(this@Screenshots.playWhenReady)
        }
        binding.videoPlayer.showController()
        closeButton.setOnClickListener { onBackClick(it) }
    }

    private fun releasePlayer() {
        player?.let {
            it.stop()
            // The state is copied before release so that the next setupPlayer, the seek in
            // onResume and onSaveInstanceState can use it once player is null.
            currentPosition = it.currentPosition  // Store the current position
            currentWindowIndex = it.currentMediaItemIndex  // Store the current window index
            playWhenReady = it.playWhenReady  // Store the play-when-ready state

            // Detaches the view before releasing, so the PlayerView never keeps a released player.
            binding.videoPlayer.setPlayer(null)
            it.release()
            player = null
        }
    }

    private fun setupVolumeButton(player: ExoPlayer, playerView: PlayerView) {
        // Volume is set to 0 first, so the icon check below always picks volumeOff at setup.
        player.volume = 0f  // Start muted
        val muteButton = playerView.findViewById<ImageButton>(IdRes.muteButton)
        muteButton.alpha = 0.4f
        muteButton.setImageResource(if (player.volume == 0f) DrawableRes.volumeOff else DrawableRes.volumeOn)
        val cvMute = playerView.findViewById<CardView>(IdRes.muteCard)
        // The click listener sits on the surrounding card rather than on the icon button.
        cvMute.setOnClickListener {
            toggleMute(player, muteButton, it)
        }
    }

    private fun toggleMute(player: ExoPlayer, button: ImageButton, view: View) {
        // Flips between the two volumes: at 0 it becomes 1 and shows volumeOn, and at 1 it becomes
        // 0 and shows volumeOff.
        val volume = if (player.volume == 0f) 1f else 0f
        player.volume = volume
        button.setImageResource(if (volume == 0f) DrawableRes.volumeOff else DrawableRes.volumeOn)
        button.alpha = 0.4f
    }

    private fun setupPlayButton(videoUrl: String?, player: ExoPlayer, button: ImageButton) {
        button.setImageResource(DrawableRes.play)
        button.alpha = 0.4f
        button.setOnClickListener { togglePlayback(player, videoUrl, button, it) }
    }

    private fun togglePlayback(player: ExoPlayer, videoUrl: String?, button: ImageButton, view: View) {
        // The branches are tried in order, so an ended clip replays before isPlaying is checked.
        // States such as idle or buffering match no branch, so a tap then does nothing.
        when {
            player.playbackState == Player.STATE_ENDED -> {
                // Handle replay case
                val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true
                button.setImageResource(DrawableRes.play)
                button.alpha = 0.4f
            }

            player.isPlaying -> {
                player.pause()
                button.setImageResource(DrawableRes.pause)
                button.alpha = 0.4f
            }

            player.playbackState == Player.STATE_READY -> {
                player.play()
                button.setImageResource(DrawableRes.play)
                button.alpha = 0.4f
            }
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before setContentView, so the inflated views
        // pick it up.
        setTheme(AppStyles.FULLSCREEN_THEME)
        window.statusBarColor = ContextCompat.getColor(this, ColorRes.SCREENSHOTS_STATUS_BAR)
        val decorView = window.decorView
        WindowInsetsControllerCompat(window, decorView)
            .isAppearanceLightStatusBars = true
        isVideo = intent.getBooleanExtra("trailer", false)
        // Only image mode is locked to portrait; a trailer may rotate, which recreates the
        // activity with saved state.
        if (isVideo == false) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.rootLayout)

        try {
            binding.logoImage.setOnClickListener { onCloseClick(it) }
            if (isVideo == true) {
                videoUrl = intent.getStringExtra("videoUrl") ?: ""
                // Retrieve the saved player state from the saved instance state or the intent
                currentPosition = savedInstanceState?.getLong("currentPosition") ?: intent.getLongExtra("currentPosition", 0L)
                currentWindowIndex = savedInstanceState?.getInt("currentWindowIndex") ?: intent.getIntExtra("currentWindowIndex", 0)
                playWhenReady = savedInstanceState?.getBoolean("playWhenReady") ?: intent.getBooleanExtra("playWhenReady", false)
                binding.videoPlayer.visibility = View.VISIBLE //visibile
                binding.pager.visibility = View.GONE //gone
            } else {
                // If the extra is absent, the cast throws and the catch below logs it, leaving the
                // pager without an adapter.
                screenshots = intent.extras?.getSerializable("list") as List<String>
                binding.videoPlayer.visibility = View.GONE
                binding.pager.visibility = View.VISIBLE
                // An empty list leaves the pager without an adapter.
                screenshots?.takeIf { !it.isNullOrEmpty() }?.let {
                    val adapter = ImageSliderAdapter(this, it)
                    binding.pager.adapter = adapter
                }
            }
        } catch (e: Exception) {
            // Any failure during setup is logged with level 0, and the activity stays open.
            MiniAppManager.utils.logMessage(0, "Screenshots", "exception, onCreate: " + e.message.toString())
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Runs after onStart and before onResume, so the values restored here reach onResume but
        // not the player already built in onStart.
        super.onRestoreInstanceState(savedInstanceState)
        try {
            // Reloads two values held by MiniAppManager.utils from shared preferences, falling
            // back to "" and 0 when they are absent.
            MiniAppManager.utils.setLastPlayedGame((MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING) ?: "").toString())
            MiniAppManager.utils.setStatusCode((MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.getCurrencyValueKey(), MiniAppManager.PrefType.INTEGER) ?: 0) as Int)
            val optimizeArenaResponse = savedInstanceState.getString("optimizeArenaResponse")
            screenshots = Gson().fromJson(optimizeArenaResponse, ScreenshotListType().type)
            videoUrl = savedInstanceState.getString("videoURL") ?: ""
            isVideo = savedInstanceState.getBoolean("isVideo")
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, "Screenshots", "exception, onRestoreInstance: " + e.message.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // Restore the player with the saved state if it exists
        if (isVideo == true) setupPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the player when onPause released it without an onStop in between.
        if (isVideo == true && player == null) setupPlayer()
        // The seek runs only for a nonzero position, since a freshly prepared item already starts
        // at 0.
        if (isVideo == true && currentPosition != 0L) player?.seekTo(currentWindowIndex, currentPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            val optimizeArenaResponse = Gson().toJson(screenshots)
            outState.putString("optimizeArenaResponse", optimizeArenaResponse)
            isVideo?.let { outState.putBoolean("isVideo", it) }
            // Prefers the live player's values; when onPause has already released it, the fields
            // copied by releasePlayer are saved instead.
            outState.putLong("currentPosition", player?.currentPosition ?: currentPosition)
            outState.putInt("currentWindowIndex", player?.currentMediaItemIndex ?: currentWindowIndex)
            outState.putBoolean("playWhenReady", player?.playWhenReady ?: playWhenReady)
            // The URL is saved only when it is non-empty; on restore a missing key becomes "".
            if (!videoUrl.isNullOrEmpty()) outState.putString("videoURL", videoUrl)
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, "Screenshots", "exception, onSaveInstance: " + e.message.toString())
        }
    }

    public override fun onPause() {
        super.onPause()
        // The player is released on every pause and rebuilt in onStart or onResume.
        if (isVideo == true) releasePlayer()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // If onPause already released the player, player is null and releasePlayer does nothing.
        if (isVideo == true) releasePlayer()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }
}
