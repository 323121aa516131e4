/*
 * Binds one media gallery cell that holds either a screenshot image or a trailer video. For a
 * trailer it attaches the shared ExoPlayer and playback layout to the cell, wires the mute, play
 * and fullscreen controls, and starts playback muted. Tapping the poster opens a screenshots
 * activity with every non-trailer URL from the full list. The companion helpers hold the click
 * logic, and each receives the holder for its context and log tag. bindItem catches any exception
 * and logs it, so a failed bind leaves the cell partly set up.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.galsavik.jiogamessdk.activity.Screenshots
import java.io.Serializable
import app.util.JpegCompressTransformation
import navigation.Utils
import app.util.VideoPlaybackLayout
import androidx.media3.common.MediaItem
import com.bumptech.glide.request.RequestOptions

class ScreenshotViewHolder(private val context: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * The simple class name, used as the log tag by this holder and its companion helpers.
     */
    val tag = ScreenshotViewHolder::class.java.simpleName

    /**
     * Resumes or restarts the shared player. A finished video is rewound to position 0 and played
     * again. A paused video just gets playWhenReady, and a video that is already playing is left
     * alone.
     */
    fun playVideo(player: ExoPlayer) {
        try {
            // 4: playback has ended
            if (player.playbackState == 4) {
                player.seekTo(0L)
                player.playWhenReady = true
                Utils.logMessage(0, tag, "Video restarted")
            } else {
                if (!player.isPlaying) {
                    player.playWhenReady = true
                }
            }
        } catch (ex: Exception) {
            Utils.logMessage(0, tag, "exception, play video")

        }
    }

    /**
     * The volume is forced to 0 before the icon is chosen, so the button always starts with the
     * volume-off icon and the trailer starts muted.
     */
    private fun setupMuteButton(
        exoPlayer: ExoPlayer,
        playerView: PlayerView
    ) {
        exoPlayer.volume = 0f
        val muteButton = playerView.findViewById<ImageButton>(app.ads.IdRes.muteButton)
        muteButton.alpha = 0.7f
        val drawable =
            if (exoPlayer.volume == 0f) app.ads.DrawableRes.icVolumeOff else app.ads.DrawableRes.icVolumeOn
        muteButton.setImageResource(drawable)
        // The whole mute card takes the click, not just the button inside it.
        playerView.findViewById<CardView>(app.ads.IdRes.muteCard).setOnClickListener {
            toggleMute(
                exoPlayer,
                muteButton,
                this
            )
        }
    }

    private fun setupPlayButton(
        trailerUrl: String?,
        exoPlayer: ExoPlayer,
        playButton: ImageButton
    ) {
        // The pause icon is shown at once because bindItem sets playWhenReady, so the trailer is
        // expected to start playing.
        playButton.setImageResource(app.ads.DrawableRes.icPause)
        playButton.alpha = 0.7f
        playButton.setOnClickListener {
            togglePlayback(
                exoPlayer,
                trailerUrl,
                this,
                playButton
            )
        }
    }

    /**
     * list is the full set of one-entry maps for the gallery, and ssList is the entry for this
     * cell. A map keyed "ss" holds an image URL, and one keyed "trailer" holds a video URL.
     */
    fun bindItem(
        list: ArrayList<Map<String?, String?>>,
        ssList: Map<String?, String?>,
        exoPlayer: ExoPlayer,
        videoPlaybackLayout: VideoPlaybackLayout?
    ) {
        try {
            val posterImage = itemView.findViewById<ImageView>(app.ads.IdRes.screenshotImage)
            val videoPlayerView = itemView.findViewById<PlayerView>(app.ads.IdRes.playerView)
            val player_loading = itemView.findViewById<LottieAnimationView>(app.ads.IdRes.playerLoading)
            val parentLayout = itemView.findViewById<ConstraintLayout>(app.ads.IdRes.videoContainer)
            // Only the first key decides whether this item is a screenshot or a trailer
            when (ssList.keys.first()) {
                "ss" -> {
                    val ssUrl = ssList["ss"]
                    posterImage.visibility = View.VISIBLE
                    // The image is loaded with a placeholder colour that also shows on error,
                    // 4-pixel rounded corners, no memory cache and full disk caching.
                    Glide.with(context).load(ssUrl).apply(RequestOptions().transform(JpegCompressTransformation(80)))
                        .placeholder(app.ads.ColorRes.placeholder).apply(
                            RequestOptions().transform(RoundedCorners(4))
                                .error(app.ads.ColorRes.placeholder)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ).into(posterImage)
                }

                "trailer" -> {
                    Utils.loadLottieAnimation(
                        player_loading,
                        "preloader%201.json"
                    )
                    val trailerUrl = ssList["trailer"]
                    parentLayout.visibility = View.VISIBLE
                    // A null layout or one parented elsewhere makes addView throw, ending the bind
                    // in the catch below. A layout already in this container is kept as it is.
                    if (videoPlaybackLayout?.parent !== parentLayout) parentLayout.addView(videoPlaybackLayout)
                    val playButton = videoPlayerView.findViewById<ImageButton>(app.ads.IdRes.playButton)

                    val fullScreenToggle =
                        videoPlayerView.findViewById<ImageButton>(app.ads.IdRes.fullscreenButton)
                    setupMuteButton(exoPlayer, videoPlayerView)
                    setupPlayButton(trailerUrl, exoPlayer, playButton)
                    videoPlayerView.setPlayer(exoPlayer)
                    exoPlayer.addListener(
                        PlayerEventListener(
                            player_loading,
                            playButton,
                            this
                        )
                    )
                    // Only the play, mute and fullscreen controls stay in use, and touching the
                    // view does not hide the controller.
                    videoPlayerView.setShowNextButton(false)
                    videoPlayerView.setShowPreviousButton(false)
                    videoPlayerView.setShowFastForwardButton(false)
                    videoPlayerView.setShowRewindButton(false)
                    videoPlayerView.setControllerHideOnTouch(false)
                    videoPlayerView.setSoundEffectsEnabled(true)
                    // Setting the item, preparing it and setting playWhenReady start the trailer
                    // automatically, at the volume of 0 set above.
                    val myItem =
                        MediaItem.fromUri(Uri.parse(trailerUrl))
                    exoPlayer.setMediaItem(myItem)
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                    videoPlayerView.showController()
                    // Fullscreen hands the URL, position, item index and play-when-ready flag to
                    // the screenshots activity as extras.
                    fullScreenToggle.setOnClickListener {
                        openTrailer(
                            this,
                            trailerUrl,
                            exoPlayer
                        )
                    }
                }
            }

            // This list is built from the whole gallery, not just this cell, so every screenshot
            // cell opens the same list.
            val ssUrlList: List<String?> = extractScreenshotUrls(list)
            posterImage.setOnClickListener {
                openScreenshots(
                    this,
                    ssUrlList
                )
            }
            videoPlaybackLayout?.setVideoPlaybackListener(
                PlayerPauseCallback(
                    this,
                    exoPlayer
                )
            )
        } catch (e: Exception) {
            Utils.logMessage(
                1,
                ScreenshotViewHolder::class.java.simpleName,
                "Exception bind: " + e.message
            )
        }
    }

    companion object {
        /**
         * Drops every map that has a "trailer" key and takes the first value of each remaining
         * map. For example, [{ss=a}, {trailer=t}, {ss=b}] gives [a, b]. An empty map in the list
         * makes first() throw inside bindItem's try.
         */
        private fun extractScreenshotUrls(list: ArrayList<Map<String?, String?>>): ArrayList<String?> {
            return list
                .filter { !it.containsKey("trailer") }
                .map { it.values.first() }
                .let(::ArrayList)
        }

        private fun toggleMute(
            exoPlayer: ExoPlayer,
            muteButton: ImageButton,
            holder: ScreenshotViewHolder
        ) {
            // Toggle volume between 1 (unmuted) and 0 (muted)
            val isMuted = exoPlayer.volume == 0f
            val newVolume = if (isMuted) 1f else 0f
            exoPlayer.volume = newVolume

            // Update the mute button icon
            muteButton.setImageResource(
                if (newVolume == 0f) app.ads.DrawableRes.icVolumeOff
                else app.ads.DrawableRes.icVolumeOn
            )
            muteButton.alpha = 0.7f

            // Log the mute state change
            Utils.logMessage(
                0,
                holder.tag,
                "Mute button clicked: volume set to $newVolume"
            )
        }

        /**
         * The branch order matters. An ended video is checked first, then a playing one, and only
         * then a ready but paused one. Any other state, such as buffering or idle, only logs and
         * leaves the icon unchanged.
         */
        private fun togglePlayback(
            exoPlayer: ExoPlayer,
            trailerUrl: String?,
            holder: ScreenshotViewHolder,
            playButton: ImageButton
        ) {
            when {
                // Unlike playVideo, which seeks to 0, this branch sets the media item again from
                // the URL and prepares it before playing.
                exoPlayer.playbackState == 4 -> {
                    // Restart the video if it has ended
                    val myItem =
                        MediaItem.fromUri(Uri.parse(trailerUrl))
                    exoPlayer.setMediaItem(myItem)
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                    Utils.logMessage(
                        0,
                        holder.tag,
                        "Video restarted"
                    )
                    playButton.setImageResource(app.ads.DrawableRes.icPause)
                    playButton.alpha = 0.7f
                }

                exoPlayer.isPlaying -> {
                    // Pause the video if it is playing
                    exoPlayer.pause()
                    playButton.setImageResource(app.ads.DrawableRes.icPlay)
                    playButton.alpha = 0.7f
                    Utils.logMessage(
                        0,
                        holder.tag,
                        "Play/Pause button clicked: paused"
                    )
                }

                exoPlayer.playbackState == 3 -> {
                    // Play the video if it is ready but not playing
                    exoPlayer.play()
                    playButton.setImageResource(app.ads.DrawableRes.icPause)
                    playButton.alpha = 0.7f
                    Utils.logMessage(
                        0,
                        holder.tag,
                        "Play/Pause button clicked: playing"
                    )
                }

                else -> {
                    Utils.logMessage(
                        0,
                        holder.tag,
                        "Player is not ready, cannot play"
                    )
                }
            }
        }

        /**
         * The extra keys "trailer", "videoUrl", "currentPosition", "currentWindowIndex" and
         * "playWhenReady" are what the screenshots activity reads for the video case.
         */
        private fun openTrailer(
            holder: ScreenshotViewHolder,
            url: String?,
            videoPlayer: ExoPlayer
        ) {
            val intent = Intent(holder.context, Screenshots::class.java)
            intent.putExtra("trailer", true)
            intent.putExtra("videoUrl", url)
            intent.putExtra("currentPosition", videoPlayer.currentPosition)
            intent.putExtra("currentWindowIndex", videoPlayer.currentMediaItemIndex)
            intent.putExtra("playWhenReady", videoPlayer.playWhenReady)
            holder.context.startActivity(intent)
        }

        private fun openScreenshots(holder: ScreenshotViewHolder, urlList: List<String?>) {
            val intent = Intent(holder.context, Screenshots::class.java)
            intent.putExtra("trailer", false)
            // The cast succeeds because extractScreenshotUrls returns an ArrayList, even though
            // the value is typed as List here.
            intent.putExtra("list", urlList as Serializable)
            holder.context.startActivity(intent)
        }
    }
}
