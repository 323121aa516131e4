/*
 * Binds a feed item into a video card. If the item's first detail has a video URL, it shows the
 * card, fills in the title and game labels, and attaches a new playback layout. It also wires
 * custom mute and play/pause buttons and loads the video, muted, into the holder's single
 * ExoPlayer, which starts playing after a two-second delay. Items without a URL hide the card.
 * Every delayed start is posted on one main-thread handler, so pausePlayback can cancel them,
 * while resumePlayback either restarts an ended video or schedules a new delayed start.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ads.DrawableRes
import app.ads.IdRes
import app.util.MiniAppManager
import app.util.VideoPlaybackLayout

class VideoPlayerViewHolder(
    val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    /**
     * The player is built once in init and reused for every bind; only releasePlayer sets it to
     * null, and nothing here builds a new one, so after a release every player call becomes a
     * skipped safe call.
     */
    var player: ExoPlayer? = null
    /**
     * A new layout is made on each bind, and the previous one is removed from bottomCard first, so
     * the card holds only one at a time.
     */
    var videoView: VideoPlaybackLayout? = null
    /**
     * This handler holds every delayed play start, so removeCallbacksAndMessages(null) drops any
     * start that is still pending.
     */
    private val playbackHandler = Handler(Looper.getMainLooper())

    init {
        player = ExoPlayer.Builder(context).build()
    }

    /**
     * Any exception thrown while binding is caught and only logged, so the card can be left partly
     * bound.
     */
    fun bind(item: MainResponseItem, position: Int) {
        // Start with the other sections hidden
        binding.infoLayout.visibility = View.GONE
        binding.header.visibility = View.GONE
        binding.moreGames.visibility = View.GONE
        binding.banner.visibility = View.GONE
        binding.carouselIndicator.visibility = View.GONE

        try {
            // Load lottie animation
            MiniAppManager.loadLottieAnimation(binding.lottieAnimationBuffering, "preloader%201.json")

            // Case 1: Item has details with a non-empty video_url
            if (item.details.isNotEmpty() && (item.details[0] as OptimizedDetailsItem).videoUrl.isNotEmpty()) {
                val details = item.details[0] as OptimizedDetailsItem
                binding.bottomCard.visibility = View.VISIBLE
                binding.videoFrame.visibility = View.VISIBLE

                bindMainResponse(item, binding)
                
                // Handle lower label - if null or empty, hide it
                if (details.title == "null" || details.title.isEmpty()) {
                    binding.noMatchText.visibility = View.GONE
                    binding.categorySelector.visibility = View.GONE
                } else {
                    binding.noMatchText.text = details.title
                    binding.noMatchText.visibility = View.VISIBLE
                    binding.categorySelector.visibility = View.VISIBLE
                }

                // Bind game labels or hide the labels
                if (details.games != null) {
                    details.games?.getGame()
                    val gc = details.games
                    val categoryName = gc?.getCategories()?.getName() ?: ""
                    val rating = gc?.getGame()?.rating ?: ""
                    val multiPlayer = gc?.getMultiPlayer() ?: false
                    val gameName = gc?.getGame()?.description ?: ""
                    bindLabels(categoryName, rating, multiPlayer, gameName)
                } else {
                    binding.categorySelector.visibility = View.GONE
                }

                // Open the item on card click
                binding.miniAppInfoCard.setOnClickListener {
                    ItemClickRouter.handleItemClick(analytics, context, item, 0, false)
                }

                // Initializing video player
                videoView?.let { binding.bottomCard.removeView(it) }
                videoView = VideoPlaybackLayout(context)
                binding.bottomCard.addView(videoView)
                videoView?.setVideoPlaybackListener(object : VideoPlaybackLayout.PlaybackListener {
                    override fun onPause() {
                    }

                    override fun onResume() {
                    }
                })

                // This mutes the player before the media is set, so every bound video starts
                // silent.
                setupMuteButton()
                setupPlayButton(details.videoUrl)

                // Initializing exoplayer
                binding.playerView.setPlayer(player)
                player?.addListener(object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                    }
                })
                configureControls()
                // Setup media and start playback with initial delay
                val media = MediaItem.fromUri(Uri.parse(details.videoUrl))
                player?.setMediaItem(media)
                player?.prepare()
                // The player is prepared but held paused; the posted runnable sets playWhenReady
                // to true after 2000 ms unless pausePlayback removes it first.
                player?.playWhenReady = false
                playbackHandler.postDelayed({
                    player?.playWhenReady = true
                }, 2000)
                binding.playerView.showController()
            } else {
                // Hide the whole widget when no video URL present
                binding.bottomCard.visibility = View.GONE
                binding.videoFrame.visibility = View.GONE
                MiniAppManager.logMessage(0, className, "No video URL provided")
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, className, "Exception in bind method: ${e.message}")
        }
    }

    fun setupPlayButton(url: String) {
        // If the player view has no such button, the non-null assertion below throws; when called
        // from bind, that exception is caught and logged.
        val btnPlay: ImageButton? = binding.playerView.findViewById(IdRes.playPauseButton)
        btnPlay?.setImageResource(DrawableRes.icPause)
        btnPlay?.alpha = 0.7f

        btnPlay!!.setOnClickListener {
            if (player == null) {
                MiniAppManager.logMessage(0, className, "Player is null, cannot toggle play/pause")
                return@setOnClickListener
            }
            val isPlaying = player?.playbackState
            // State 4 is Player.STATE_ENDED: the same URL is loaded again and plays from the
            // start.
            if (isPlaying == 4) {
                val media = MediaItem.fromUri(Uri.parse(url))
                player?.setMediaItem(media)
                player?.prepare()
                player?.playWhenReady = true
                btnPlay?.setImageResource(DrawableRes.icPause)
                btnPlay?.alpha = 0.7f
            } else if (player?.isPlaying == true) {
                player?.pause()
                btnPlay?.setImageResource(DrawableRes.icPlay)
                btnPlay?.alpha = 0.7f
            } else if (player?.playbackState == 3) {
                player?.play()
                btnPlay?.setImageResource(DrawableRes.icPause)
                btnPlay?.alpha = 0.7f
            }
        }
    }

    /**
     * Each label is hidden when its text is empty and shown when it has text.
     */
    fun bindLabels(gameCategoryName: String, gameRating: String, multiPlayer: Boolean, gameName: String) {
        if (gameCategoryName.isEmpty()) {
            binding.category.visibility = View.GONE
        } else {
            binding.category.text = gameCategoryName
            binding.category.visibility = View.VISIBLE
        }
        
        if (gameRating.isNotEmpty()) {
            // The last character is dropped before formatting, for example "12+" becomes "12",
            // which is shown as "U/A 12+".
            val rating = gameRating.substring(0, gameRating.length - 1)
            binding.ratingValue.text = String.format("U/A %s+", rating)
            binding.ratingBadge.visibility = View.VISIBLE
        } else {
            binding.ratingBadge.visibility = View.GONE
        }
        
        binding.gamePlayerModesValue.visibility = View.VISIBLE
        if (multiPlayer) {
            // Html.fromHtml with a flags argument needs API 24, so on older devices the label
            // stays visible but its text is not set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.gamePlayerModesValue.text = Html.fromHtml("Multiplayer", 0)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.gamePlayerModesValue.text = Html.fromHtml("Singleplayer", 0)
            }
        }
        
        if (gameName.isEmpty()) {
            binding.gameName.visibility = View.GONE
        } else {
            binding.gameName.text = gameName
            binding.gameName.visibility = View.VISIBLE
        }
    }

    /**
     * The skip and seek buttons are hidden, and the controller hides on touch or after 1500 ms.
     */
    fun configureControls() {
        // Disable unused UI: next/prev and arrow controls
        binding.playerView.setShowNextButton(false)
        binding.playerView.setShowPreviousButton(false)
        binding.playerView.setShowFastForwardButton(false)
        binding.playerView.setShowRewindButton(false)

        // Controller behavior
        binding.playerView.setControllerHideOnTouch(true)
        binding.playerView.setControllerShowTimeoutMs(1500)

        // Enable click sound effects
        binding.playerView.isSoundEffectsEnabled = true

    }

    // Helper methods for lifecycle management
    fun pausePlayback() {
        try {
            // Pending starts are cleared first, so a start scheduled by bind, resumePlayback or
            // restartVideo cannot resume the video after it is paused.
            playbackHandler.removeCallbacksAndMessages(null)
            if (player?.isPlaying == true) {
                player?.playWhenReady = false
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, className, "exception, video paused")
        }
    }

    fun resumePlayback() {
        try {
            if (player?.playbackState == 4) { // 4 is Player.STATE_ENDED
                restartVideo()
            } else if (player?.isPlaying == false) {
                playbackHandler.postDelayed({
                    player?.playWhenReady = true
                }, 2000)
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, className, "exception, play video")
        }
    }

    fun releasePlayer() {
        try {
            player?.release()
            player = null
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, className, "exception, Player released")
        }
    }

    fun restartVideo() {
        // The video is rewound and held paused, then started after 2000 ms, the same delay as on
        // the first bind.
        player?.seekTo(0)
        player?.playWhenReady = false
        // Restart after a short delay
        playbackHandler.postDelayed({
            player?.playWhenReady = true
        }, 2000) // 2 second delay
        MiniAppManager.logMessage(0, className, "Video restarted")
    }

    fun setupMuteButton() {
        // Set default mute state
        player?.volume = 0f // Mute the player initially

        // This lookup returns a non-null type, so a missing view throws, and bind's catch logs the
        // exception.
        val ivMute = binding.playerView.findViewById<ImageButton>(IdRes.muteButton)
        ivMute.alpha = 0.7f

        // Set initial icon based on mute state
        ivMute.setImageResource(if (player?.volume == 0f) DrawableRes.icVolumeOff else DrawableRes.icVolumeOn)

        val muteButtonContainer =
            binding.playerView.findViewById<CardView>(IdRes.muteButtonContainer)

        muteButtonContainer.setOnClickListener {
            // Toggle mute state
            val newVolume = if (player?.volume == 0f) 1f else 0f
            player?.volume = newVolume

            // Update icon based on new mute state
            ivMute.setImageResource(if (newVolume == 0f) DrawableRes.icVolumeOff else DrawableRes.icVolumeOn)
            ivMute.alpha = 0.7f

            MiniAppManager.logMessage(0, className,
                "Mute button clicked: volume set to $newVolume"
            )
        }
    }
}
