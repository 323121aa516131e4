/*
 * Binds one row of a game list to one of several card layouts that share a single view binding.
 * Each bind method shows its own sub-layout, fills text and images, and sets tap handlers that
 * record a click event and open game details. Video cards use one ExoPlayer whose state lives on
 * the adapter, so starting a video on one card first tears down the player, surface and cover of
 * whichever card played before. Share taps use a shared flag on the adapter as a short tap guard.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.R

import app.util.MiniAppManager
import app.util.Navigator
import app.util.VideoPlaybackLayout

/**
 * Holds no playback state of its own. The current player, the player view, the cover, the playback
 * surface layout and the share flag are all read and written on the adapter, so every holder of
 * that adapter sees and replaces the same single player.
 */
class GameCardViewHolder(
    private val adapter: ViewAllCategoryAdapter,
    val binding: PlayerLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindGameCard(
        context: Context, appTracker: AppTracker,
        gameName: String,
        isNewGame: Boolean,
        newGameIconPath: String,
        iconUrl: String,
        gameID: String,
        basicPoint: Int,
        categoryID: String
    ) {
        // Draws the point value twice. The stroke view gets an outline-only paint 5 px wide, and
        // the other view draws the plain digits, so layering the two gives an outlined number.
        binding.layoutBigNumber.isVisible = true
        binding.textviewBigNumberStroke.paint.strokeWidth = 5f
        binding.textviewBigNumberStroke.paint.style = Paint.Style.STROKE
        binding.textviewBigNumberStroke.text = basicPoint.toString()
        binding.textviewBigNumber.text = basicPoint.toString()
        // The new-game badge shows when either the flag is set or a badge path is given. Both
        // branches assign visibility, because a recycled holder may still show the badge from an
        // earlier row.
        if (isNewGame || newGameIconPath.isNotEmpty()) {
            binding.imageViewNewGame.isVisible = true
        } else {
            binding.imageViewNewGame.isVisible = false
        }
        // The placeholder colour shows while loading and also on error. RoundedCorners(4) rounds
        // by 4 px, and encodeQuality(80) applies when Glide encodes the bitmap for its cache.
        Glide.with(context).load(iconUrl)
            .apply(RequestOptions().encodeQuality(80))
            .apply(RequestOptions().transform(RoundedCorners(4)).error(R.color.placeholder))
            .placeholder(R.color.placeholder)
            .into(binding.imageViewBigNumberGame)
        // A tap sends the click event with the point value as text, the category, the game id and
        // the name, then opens game details. Every other tap target in this class that opens
        // details does the same.
        binding.imageViewBigNumberGame.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
    }

    fun bindVideoCard(
        context: Context,
        appTracker: AppTracker,
        gameName: String,
        isNewGame: Boolean,
        videoUrl: String,
        gameID: String,
        basicPoint: Int,
        categoryID: String,
        subTitle: String,
        description: String,
        ageRating: String,
        showMultiplayer: Boolean,
        rating: String,
        thumbnailUrl: String
    ) {

        // Loads the buffering animation into its view. That view's visibility is switched later by
        // the player listener set up in startVideo.
        MiniAppManager.utils.loadLottieAnimation(
            binding.lottieAnimationBuffering,
            "autoplay.json"
        )

        if (thumbnailUrl.isNotEmpty()) {
            // The thumbnail skips the memory cache and is kept on disk in both source and
            // transformed form. No load is started when the URL is empty.
            Glide.with(context)
                .load(thumbnailUrl)
                .apply(RequestOptions().encodeQuality(80))
                .placeholder(R.color.placeholder)
                .apply(
                    RequestOptions().transform(RoundedCorners(4))
                        .error(R.color.placeholder)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(binding.imageViewVideoThumbnail)
        }

        binding.layoutVideo.isVisible = true

        // Fills the shared video-card texts: name, subtitle, rating, description, age rating and
        // player mode.
        setDataForLayout(
            gameName = gameName,
            subTitle = subTitle,
            rating = rating,
            description = description,
            ageRating = ageRating,
            showMultiplayer = showMultiplayer
        )
        // Log messages at level 1 that record the URL and whether it is empty.
        MiniAppManager.utils.logMessage(
            1,
            adapter.logTag,
            "createViewForVT5 : videoUrl : $videoUrl "
        )

        MiniAppManager.utils.logMessage(
            1,
            adapter.logTag,
            "createViewForVT5 : videoUrl?.isNotEmpty() == true : ${videoUrl.isNotEmpty()}"
        )

        if (videoUrl.isNotEmpty()) {
            // With a video URL, the player container, the play overlay and the controls are shown.
            binding.layoutPlayerContainer.isVisible = true
            binding.imageViewPlayVideo.isVisible = true
            binding.layoutVideoControls.isVisible = true
            // A recycled holder keeps its old listeners. The cover's navigate handler, set in the
            // no-video branch, is cleared here, so taps on the cover of a video card do not open
            // details.
            binding.layoutVideoCover.setOnClickListener(null)
            // Only the first card starts playing on its own
            if (basicPoint == 1 && videoUrl.isNotEmpty()) {
                // Starting here also stops any video that another card of the same adapter was
                // playing.
                startVideo(context, videoUrl)
            }
        } else {
            // Without a video only the cover stays, and a tap on it opens game details like the
            // other tap targets.
            binding.layoutPlayerContainer.isVisible = false
            binding.imageViewPlayVideo.isVisible = false
            binding.layoutVideoControls.isVisible = false
            binding.layoutVideoCover.setOnClickListener {
                appTracker.markClickEvent(
                    context.getString(R.string.card), context.getString(R.string.card_clicked),
                    basicPoint.toString(), categoryID, gameID, gameName, "", ""
                )
                Navigator.toGameDetails(context, gameID, "cla")
            }
        }
        // A tap on the play overlay starts this card's video and replaces whatever player was
        // active. Nothing happens when the URL is empty.
        binding.imageViewPlayVideo.setOnClickListener {
            if (videoUrl.isNotEmpty())
                startVideo(context, videoUrl)
        }
        binding.textViewGameName.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
        binding.buttonPlay.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
        binding.textViewSubtitle.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
        // The share icon builds a text for this game and opens the share sheet through the tap
        // guard.
        setupShareButton(binding.imageViewShareGame, gameName, gameID)
    }

    fun bindFullCard(
        context: Context,
        appTracker: AppTracker,
        gameName: String,
        isNewGame: Boolean,
        newGameIconPath: String,
        iconUrl: String,
        gameID: String,
        basicPoint: Int,
        categoryID: String,
        subTitle: String,
        description: String,
        ageRating: String,
        showMultiplayer: Boolean,
        livePlayUrl: String,
        livePlayMode: Int
    ) {
        // The full card swaps the small card for the detail layout. Each text below is hidden when
        // its value is empty, so no blank line keeps its space.
        binding.layoutSmallCard.isVisible = false
        binding.layoutGameDetail.isVisible = true
        if (gameName.isEmpty()) {
            binding.textViewDetailGameName.isVisible = false
        } else {
            binding.textViewDetailGameName.text = gameName
            binding.textViewDetailGameName.isVisible = true
        }

        if (subTitle.isEmpty()) {
            binding.textViewDetailSubtitle.isVisible = false
        } else {
            binding.textViewDetailSubtitle.text = subTitle
            binding.textViewDetailSubtitle.isVisible = true
        }

        if (description.isEmpty()) {
            binding.textViewDetailDescription.isVisible = false
        } else {
            binding.textViewDetailDescription.text = description
            binding.textViewDetailDescription.isVisible = true
        }

        if (ageRating.isNotEmpty()) {
            // The last character is dropped before the rating is formatted
            val ageLimit = ageRating.subSequence(0, ageRating.length - 1) as String
            // Example: "12+" loses its last character to become "12" and is shown as "U/A 12+". An
            // empty value skips this branch and hides the layout.
            binding.textViewDetailAgeRating.text = String.format("U/A %s+", ageLimit)
            binding.layoutDetailAgeRating.isVisible = true
        } else {
            binding.layoutDetailAgeRating.isVisible = false
        }

        if (showMultiplayer) {
            // Html.fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N). Below that level
            // the mode text is left as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                binding.textViewDetailPlayerMode.text = Html.fromHtml("Multiplayer", Html.FROM_HTML_MODE_LEGACY)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                binding.textViewDetailPlayerMode.text = Html.fromHtml("Singleplayer", Html.FROM_HTML_MODE_LEGACY)
        }
        if (isNewGame || newGameIconPath.isNotEmpty()) {
            binding.imageViewNewGame.isVisible = true
        } else {
            binding.imageViewNewGame.isVisible = false
        }
        // centerCrop is applied before the rounded-corner transform, so the icon fills the view
        // before its corners are rounded.
        Glide.with(context).load(iconUrl).centerCrop()
            .apply(RequestOptions().encodeQuality(80))
            .apply(RequestOptions().transform(RoundedCorners(4)).error(R.color.placeholder))
            .placeholder(R.color.placeholder).into(binding.imageViewDetailGame)
        binding.imageViewDetailGame.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }

        // The whole detail layout is a tap target as well, so taps outside the icon and the
        // live-play button also open details.
        binding.layoutGameDetail.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }

        binding.buttonLivePlay.setOnClickListener {
            // The live-play button goes straight to game play with the play URL, the mode, the
            // icon and the name. No click event is recorded for it.
            Navigator.toGamePlay(
                context,
                gameID,
                livePlayUrl,
                livePlayMode,
                iconUrl,
                gameName
            )
        }
    }

    fun bindPlainCard(
        context: Context,
        appTracker: AppTracker,
        gameName: String,
        isNewGame: Boolean,
        newGameIconPath: String,
        iconUrl: String,
        gameID: String,
        basicPoint: Int,
        categoryID: String
    ) {

        // The plain card uses the wide image with a title row and hides the square image.
        // bindRatedCard sets the same views and differs only in the title colour.
        binding.layoutSmallCard.isVisible = true
        binding.imageViewSquareGame.isVisible = false
        binding.layoutGameTitle.isVisible = true
        binding.imageViewRectGame.isVisible = true

        // The title is set even when the name is empty, so an empty name leaves a visible but
        // blank title.
        binding.textViewTitle.text = gameName
        binding.textViewTitle.isVisible = true

        if (isNewGame || newGameIconPath.isNotEmpty()) {
            binding.imageViewNewGameSmall.isVisible = true
        } else {
            binding.imageViewNewGameSmall.isVisible = false
        }
        Glide.with(context).load(iconUrl).centerCrop()
            .apply(RequestOptions().encodeQuality(80))
            .apply(RequestOptions().transform(RoundedCorners(4)).error(R.color.placeholder))
            .placeholder(R.color.placeholder).into(binding.imageViewRectGame)

        binding.imageViewRectGame.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
    }

    fun bindRatedCard(
        context: Context,
        appTracker: AppTracker,
        gameName: String,
        isNewGame: Boolean,
        newGameIconPath: String,
        iconUrl: String,
        gameID: String,
        basicPoint: Int,
        categoryID: String
    ) {

        binding.layoutSmallCard.isVisible = true
        binding.imageViewSquareGame.isVisible = false
        binding.layoutGameTitle.isVisible = true
        binding.imageViewRectGame.isVisible = true

        binding.textViewTitle.text = gameName
        binding.textViewTitle.isVisible = true
        // Only this variant sets the title colour. The colour stays on the view after the holder
        // is rebound.
        binding.textViewTitle.setTextColor(Color.parseColor("#E6E6E6"))

        if (isNewGame || newGameIconPath.isNotEmpty()) {
            binding.imageViewNewGameSmall.isVisible = true
        } else {
            binding.imageViewNewGameSmall.isVisible = false
        }
        Glide.with(context).load(iconUrl).centerCrop()
            .apply(RequestOptions().encodeQuality(80))
            .apply(RequestOptions().transform(RoundedCorners(4)).error(R.color.placeholder))
            .placeholder(R.color.placeholder).into(binding.imageViewRectGame)

        binding.imageViewRectGame.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
    }

    fun bindStaticCard(
        context: Context,
        appTracker: AppTracker,
        gameName: String,
        isNewGame: Boolean,
        newGameIconPath: String,
        iconUrl: String,
        gameID: String,
        basicPoint: Int,
        categoryID: String
    ) {

        // The static card shows only the square image, with both the title row and the title
        // hidden.
        binding.layoutSmallCard.isVisible = true
        binding.imageViewSquareGame.isVisible = true
        binding.imageViewRectGame.isVisible = false
        binding.layoutGameTitle.isVisible = false
        binding.textViewTitle.isVisible = false

        if (isNewGame || newGameIconPath.isNotEmpty()) {
            binding.imageViewNewGameSmall.isVisible = true
        } else {
            binding.imageViewNewGameSmall.isVisible = false
        }

        Glide.with(context)
            .load(iconUrl)
            .centerCrop()
            .apply(RequestOptions().encodeQuality(80))
            .apply(RequestOptions().transform(RoundedCorners(4)).error(R.color.placeholder))
            .placeholder(R.color.placeholder)
            .into(binding.imageViewSquareGame)

        binding.imageViewSquareGame.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
    }

    fun bindBigNumberCard(
        context: Context,
        appTracker: AppTracker,
        gameName: String,
        isNewGame: Boolean,
        videoUrl: String,
        gameID: String,
        basicPoint: Int,
        categoryID: String,
        subTitle: String,
        description: String,
        ageRating: String,
        showMultiplayer: Boolean,
        rating: String,
        thumbnailUrl: String
    ) {

        // Same setup as bindVideoCard: the buffering animation, then the disk-only cached
        // thumbnail when a URL is given.
        MiniAppManager.utils.loadLottieAnimation(
            binding.lottieAnimationBuffering,
            "autoplay.json"
        )
        if (thumbnailUrl.isNotEmpty()) {
            Glide.with(context)
                .load(thumbnailUrl)
                .apply(RequestOptions().encodeQuality(80))
                .placeholder(R.color.placeholder)
                .apply(
                    RequestOptions().transform(RoundedCorners(4))
                        .error(R.color.placeholder)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(binding.imageViewVideoThumbnail)
        }
        binding.layoutVideo.isVisible = true

        // The number here is drawn fill-and-stroke 5 px wide behind the gradient number, which
        // gives a thicker solid backing than the outline-only stroke in bindGameCard.
        binding.textviewBigNumberStrokeVt7.paint.strokeWidth = 5f
        binding.textviewBigNumberStrokeVt7.paint.style = Paint.Style.FILL_AND_STROKE
        binding.textviewBigNumberStrokeVt7.text = basicPoint.toString()
        binding.textviewBigNumberVt7.text = basicPoint.toString()
        val bigNumberText = binding.textviewBigNumberVt7
        // The vertical gradient runs from white at the top to black at one text-size of height,
        // and MIRROR reflects it beyond that span. Example: with a 40 px text size, white is at y
        // = 0 and black at y = 40.
        bigNumberText.paint.shader = LinearGradient(
            0f, 0f, 0f, bigNumberText.textSize,
            Color.WHITE, Color.BLACK, Shader.TileMode.MIRROR
        )

        setDataForLayout(
            gameName = gameName,
            subTitle = subTitle,
            rating = rating,
            description = description,
            ageRating = ageRating,
            showMultiplayer = showMultiplayer
        )

        // With a video URL, this method only decides on auto-start. The player container, overlay
        // and controls keep the visibility they already had.
        if (videoUrl.isNotEmpty()) {
            // Only the first card starts playing on its own
            if (basicPoint == 1 && videoUrl.isNotEmpty()) {
                startVideo(context, videoUrl)
            }
        } else {
            binding.layoutPlayerContainer.isVisible = false
            binding.imageViewPlayVideo.isVisible = false
            binding.layoutVideoControls.isVisible = false
            binding.layoutVideoCover.setOnClickListener {
                appTracker.markClickEvent(
                    context.getString(R.string.card), context.getString(R.string.card_clicked),
                    basicPoint.toString(), categoryID, gameID, gameName, "", ""
                )
                Navigator.toGameDetails(context, gameID, "cla")
            }
        }
        // The same manual start, detail and share handlers as in bindVideoCard.
        binding.imageViewPlayVideo.setOnClickListener {
            if (videoUrl.isNotEmpty())
                startVideo(context, videoUrl)
        }
        binding.textViewGameName.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
        binding.buttonPlay.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
        binding.textViewSubtitle.setOnClickListener {
            appTracker.markClickEvent(
                context.getString(R.string.card), context.getString(R.string.card_clicked),
                basicPoint.toString(), categoryID, gameID, gameName, "", ""
            )
            Navigator.toGameDetails(context, gameID, "cla")
        }
        setupShareButton(binding.imageViewShareGame, gameName, gameID)
    }

    fun startVideo(context: Context, videoUrl: String) {
        // Tears down the previous card's playback first. It releases the old player, detaches it
        // from its view, shows that card's cover again, and removes the old playback layout from
        // its parent. This order keeps a single player and surface alive across the list.
        adapter.previewPlayer?.release()
        adapter.playerView?.player = null
        adapter.container?.isVisible = true
        adapter.mainPlayer = null
        adapter.visibleItem?.removeAllViews()
        (adapter.visibleItem?.parent as? ViewGroup)?.removeView(adapter.visibleItem)
        // The reference is cleared before the new layout is made, so a failure in between does not
        // leave a stale layout on the adapter.
        adapter.visibleItem = null

        // Hides this card's static placeholder and shows the player container that the new surface
        // goes into.
        binding.imageViewVideoPlaceholder.isVisible = false
        binding.layoutPlayerContainer.isVisible = true
        // A new playback layout is made for this card and added to its video surface. Its pause
        // and resume callbacks below drive the shared player.
        adapter.visibleItem = VideoPlaybackLayout(context)
        adapter.mainPlayer = ExoPlayer.Builder(context).build()
        binding.layoutVideoSurface.addView(adapter.visibleItem)
        // previewPlayer points at the same instance as mainPlayer, so the next call to startVideo,
        // from any card, releases this player.
        adapter.previewPlayer = adapter.mainPlayer
        adapter.playerView = binding.playerView
        // Storing this card's cover lets the READY listener hide it, and lets the next startVideo
        // show it again.
        adapter.container = binding.layoutVideoCover
        // Must come after mainPlayer is built, because both setups read and change that player.
        setupVolumeButton()
        setupPlayButton(videoUrl)
        binding.playerView.player = adapter.mainPlayer
        adapter.visibleItem?.setVideoPlaybackListener(object : VideoPlaybackLayout.PlaybackListener {
            override fun onPause() {
                pauseVideo()
            }

            override fun onResume() {
                playVideo()
            }
        })

        // The buffering animation is visible only in STATE_BUFFERING. Reaching STATE_READY hides
        // the cover, so the thumbnail stays until the first frames can be shown.
        adapter.mainPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                binding.lottieAnimationBuffering.isVisible = playbackState == Player.STATE_BUFFERING
                if (playbackState == Player.STATE_READY) {
                    adapter.container?.isVisible = false
                }
            }
        })
        // The player UI has no next, previous, fast-forward or rewind buttons. The controller
        // hides on touch and after 1500 ms.
        binding.playerView.setShowNextButton(false)
        binding.playerView.setShowPreviousButton(false)
        binding.playerView.setShowFastForwardButton(false)
        binding.playerView.setShowRewindButton(false)
        binding.playerView.controllerHideOnTouch = true
        binding.playerView.controllerShowTimeoutMs = 1500
        binding.playerView.isSoundEffectsEnabled = true
        val mediaItem = MediaItem.fromUri(videoUrl.toUri())
        // The item is prepared with playWhenReady false, so loading starts at once but playback
        // waits.
        adapter.mainPlayer?.setMediaItem(mediaItem)
        adapter.mainPlayer?.prepare()
        adapter.mainPlayer?.playWhenReady = false
        val handler = Handler(Looper.getMainLooper())
        // After 2000 ms playback is allowed. The lambda reads adapter.mainPlayer when it runs, so
        // it acts on whichever player is current at that moment.
        handler.postDelayed({
            adapter.mainPlayer?.playWhenReady = true
        }, 2000)
        // Shows the controller at once, so the mute and pause icons set up above are visible as
        // playback is queued.
        binding.playerView.showController()
    }

    fun pauseVideo() {
        try {
            // Only a playing player is paused. A null player, or one that is not playing, is left
            // alone, and any exception is logged at level 0 instead of being thrown.
            if (adapter.mainPlayer?.isPlaying == true) {
                adapter.mainPlayer?.playWhenReady = false
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, adapter.logTag, "exception, pauseVideo(): " + e.message)
        }
    }

    fun playVideo() {
        try {
            // An ended video restarts from the start through restartVideo. A paused one resumes.
            // With no player both comparisons are false and nothing happens.
            if (adapter.mainPlayer?.playbackState == Player.STATE_ENDED) restartVideo()
            else if (adapter.mainPlayer?.isPlaying == false) adapter.mainPlayer?.playWhenReady = true
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, adapter.logTag, "exception, playVideo: " + e.message)
        }
    }

    fun restartVideo() {
        // Seeks to 0 and holds playback for 2000 ms, the same delayed start as in startVideo, then
        // logs at level 4.
        adapter.mainPlayer?.seekTo(0)
        adapter.mainPlayer?.playWhenReady = false
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            adapter.mainPlayer?.playWhenReady = true
        }, 2000)
        MiniAppManager.utils.logMessage(4, adapter.logTag, "Video restarted")
    }

    /** restartVideo, by the name PlayerEventListener2 calls it. */
    fun restartPlayback() = restartVideo()

    fun setupVolumeButton() {
        // Every new player starts muted, so the icon chosen just below is always the muted one at
        // this point.
        adapter.mainPlayer?.volume = 0F
        val soundButton = binding.playerView.findViewById<ImageButton>(R.id.exo_volume)
        soundButton.apply {
            alpha = 0.7f
            setImageResource(
                if (adapter.mainPlayer?.volume == 0f)
                    R.drawable.ic_volume_off
                else
                    R.drawable.ic_volume_up
            )
        }
        // Taps on the bottom bar, not on the icon itself, toggle the volume. Example: volume 0
        // gives muted = true, so the new volume is 1 and the icon becomes the speaker-on one. Any
        // nonzero volume goes back to 0.
        binding.playerView.findViewById<CardView>(R.id.bottom_bar_framelayout).setOnClickListener {
            val muted = adapter.mainPlayer?.volume == 0f
            val newVolume = if (muted) 1f else 0f
            adapter.mainPlayer?.volume = newVolume
            soundButton.setImageResource(
                if (newVolume == 0f)
                    R.drawable.ic_volume_off
                else
                    R.drawable.ic_volume_up
            )
            soundButton.alpha = 0.7f
        }
    }

    fun setupPlayButton(videoUrl: String) {
        val playButton = binding.playerView.findViewById<ImageButton>(R.id.exo_play)

        // The icon starts as pause, because startVideo has already queued playback.
        playButton?.setImageResource(R.drawable.ic_pause)
        playButton?.alpha = 0.7f
        playButton.setOnClickListener {
            if (adapter.mainPlayer == null) {
                MiniAppManager.utils.logMessage(0, adapter.logTag, "Player is null")
                return@setOnClickListener
            }
            when {
                // The branches are checked in order. An ended player is checked first, and it
                // re-sets the same URL, prepares and plays without the 2000 ms delay that
                // restartVideo uses.
                adapter.mainPlayer?.playbackState == Player.STATE_ENDED -> {
                    adapter.mainPlayer?.setMediaItem(MediaItem.fromUri(videoUrl.toUri()))
                    adapter.mainPlayer?.prepare()
                    adapter.mainPlayer?.playWhenReady = true
                    MiniAppManager.utils.logMessage(4, adapter.logTag, "Video restarted")
                    playButton?.setImageResource(R.drawable.ic_pause)
                    playButton?.alpha = 0.7f
                }

                // A playing player is paused, and the icon switches to play.
                adapter.mainPlayer?.isPlaying == true -> {
                    adapter.mainPlayer?.pause()
                    playButton?.setImageResource(R.drawable.ic_play)
                    playButton?.alpha = 0.7f
                }

                // Reached only when the player is ready but not playing, for example after the
                // pause branch above. It resumes, and the icon switches to pause.
                adapter.mainPlayer?.playbackState == Player.STATE_READY -> {
                    adapter.mainPlayer?.play()
                    playButton?.setImageResource(R.drawable.ic_pause)
                    playButton?.alpha = 0.7f
                }

                else -> {
                    // Idle or buffering states fall through here. The tap is only logged, and the
                    // icon is left unchanged.
                    MiniAppManager.utils.logMessage(0, adapter.logTag, "Player is not ready, cannot play")
                }
            }
        }
    }

    /**
     * adapter.playbackStarted is used here as a tap guard. The first tap shares and sets it, and
     * it is cleared 1500 ms later, so repeated taps in that window are ignored across all cards.
     */
    fun setupShareButton(view: ImageView, gameName: String, gameId: String) {
        view.setOnClickListener {
            // Ignore further taps until the flag is cleared again
            if (!adapter.playbackStarted) {
                adapter.playbackStarted = true
                // The text is a fixed sentence with the game name, then the base share URL from
                // the utils, then an id parameter with the game id and a fixed aId parameter.
                val shareText = StringBuilder().apply {
                    append("Hey! I am playing ")
                    append(gameName)
                    append(" on PlayArena. ")
                    append(MiniAppManager.utils.getShareUrl())
                    append("id=")
                    append(gameId)
                    append("&aId=3000")
                }.toString()
                MiniAppManager.utils.shareUrl(adapter.context, shareText)
                view.postDelayed({ adapter.playbackStarted = false }, 1500)
            }
        }
    }

    fun setDataForLayout(
        gameName: String,
        subTitle: String,
        rating: String,
        description: String,
        ageRating: String,
        showMultiplayer: Boolean
    ) {
        // An empty name hides the name view. Otherwise the text is set and the view shown, so a
        // recycled holder never keeps the previous row's name.
        if (gameName.isEmpty()) {
            binding.textViewGameName.isVisible = false
        } else {
            binding.textViewGameName.text = gameName
            binding.textViewGameName.isVisible = true
        }

        if (subTitle.isEmpty()) {
            binding.textViewSubtitle.isVisible = false
        } else {
            binding.textViewSubtitle.text = subTitle
            binding.textViewSubtitle.isVisible = true
        }

        // A rating of exactly "0.0" is shown as "3.0". Any other value is cut to its first three
        // characters, for example "4.56" becomes "4.5" and "4" stays "4". The rating and its star
        // are always shown.
        binding.textViewRating.text = if (rating == "0.0") "3.0" else rating.take(3)
        binding.textViewRating.isVisible = true
        binding.imageViewRatingStar.isVisible = true

        if (description.isEmpty()) binding.textViewDescription.isVisible = false
        else {
            binding.textViewDescription.text = description
            binding.textViewDescription.isVisible = true
        }

        if (ageRating.isNotEmpty()) {
            // The last character is dropped before the rating is formatted
            val ageLimit = ageRating.subSequence(0, ageRating.length - 1) as String
            // Example: "16+" loses its last character to become "16" and is shown as "U/A 16+".
            binding.textViewAgeRating.text = String.format("U/A %s+", ageLimit)
            binding.layoutAgeRating.isVisible = true
        } else {
            binding.layoutAgeRating.isVisible = false
        }

        // The mode view is always shown. Its text is set only on API 24 and above, as in
        // bindFullCard.
        binding.textViewPlayerMode.isVisible = true

        if (showMultiplayer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                binding.textViewPlayerMode.text = Html.fromHtml("Multiplayer", Html.FROM_HTML_MODE_LEGACY)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                binding.textViewPlayerMode.text = Html.fromHtml("Singleplayer", Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
