/*
 * Hosts an HLS video in a Compose layout and keeps one remembered ExoPlayer in step with the
 * screen. Effects keyed on the stream URL load the source, stamp startTime and register a
 * PlayerEventListener. That listener's lambdas write the showControls, isLive and videoLoading
 * state that drives the overlays, and disposing the effects sends a "VE" log through
 * VideoViewTracker and removes the listener. Other effects cap the bitrate from selectedQuality,
 * toggle system bars by orientation and hide the controls after a delay. Activity lifecycle events
 * pause the player, restore the play flag or release the player.
 */
package comment.ui

import analytics.AnalyticsTracker
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.annotation.OptIn
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.model.ClaimsResponseData
import app.player.attach
import app.player.controls.PlayerBottomControls
import app.player.controls.PlayerCenterControls
import app.player.controls.PlayerTopControls
import app.player.controls.SeekBarSlider
import app.player.controls.VideoTimeAndScreenRotation
import app.player.controls.LiveVideoEndedScreen
import app.sdk.util.BaseUtils
import app.showcase.ui.Loading
import app.showcase.viewmodel.ShowcasePageViewModel
import video.player.viewmodel.VideoPlayerViewModel
import lifecycle.ActivityLifecycleEvent
import lifecycle.ManageActivityLifecycle
import kotlinx.coroutines.delay

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    claimsResponseData: ClaimsResponseData,
    showcasePageViewModel: ShowcasePageViewModel,
    selectedQuality: String,
    videoPlayerViewModel: VideoPlayerViewModel,
) {

    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Orientation decides the box size, which control bars appear and whether the system bars are
    // hidden.
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT


    var showControls by remember { mutableStateOf(false) }
    var isLive by remember { mutableStateOf(false) }
    var videoLoading by remember { mutableStateOf(false) }
    // Starts true so the play effect can start playback as soon as playWhenReady is set.
    var isPlaying by remember { mutableStateOf(true) }
    var startTime by remember { mutableLongStateOf(0L) }
    // Not held in remember, so each recomposition makes a fresh false; the listener's lambdas read
    // and write the variable captured when its effect last ran.
    var playLogsSent = false
    // Built on every recomposition, but only the first instance reaches the remembered player; the
    // bitrate effect builds parameters from the current instance and applies them to
    // player.trackSelector.
    val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    // One player survives recompositions; it is released only on OnDestroy.
    val player = remember {
        ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
    }

    // Reruns when isPlaying changes or when the playWhenReady value read during composition
    // changes; playback runs only when both are true, and anything else pauses.
    LaunchedEffect(isPlaying, player.playWhenReady) {
        if (isPlaying && player.playWhenReady) {
            player.play()
        } else {
            player.pause()
        }
    }

    // The effect's result is the VideoViewTracker below, so a new URL, or leaving composition,
    // sends its "VE" log before the next source loads.
    DisposableEffect(claimsResponseData.videoStreamUrl) {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val upstreamDataSourceFactory = DefaultDataSource.Factory(context, dataSourceFactory)

        val mediaSource = HlsMediaSource.Factory(upstreamDataSourceFactory).createMediaSource(
            MediaItem.fromUri(claimsResponseData.videoStreamUrl)
        )

        // Replaces any previous source; prepare then starts loading, and the listener sees
        // BUFFERING and READY.
        player.setMediaSource(mediaSource)

        player.prepare()
        // Both the "VL" playingTime and the "VE" streamingTime are measured from this stamp.
        startTime = System.currentTimeMillis()
        VideoViewTracker(
            claimsResponseData = claimsResponseData,
            videoPlayerViewModel = videoPlayerViewModel,
            selectedQuality = selectedQuality,
            startTimeState = { startTime }
        )
    }


    // Uses the same key as the source effect, so the listener is rebuilt with the current claims
    // data and the old one is removed before it can see the new stream.
    DisposableEffect(claimsResponseData.videoStreamUrl) {
        val listener = PlayerEventListener(
            player = player,
            playLogSent = {playLogsSent},
            setPlayLogsSent = { playLogsSent = it},
            claimsResponseData = claimsResponseData,
            videoPlayerViewModel = videoPlayerViewModel,
            selectedQuality = selectedQuality,
            setIsLive = { isLive = it },
            setShowControls = { showControls = it },
            setVideoLoading = { videoLoading = it },
            startTime = { startTime },
        )

        player.addListener(listener)

        onDispose {
            player.removeListener(listener)
        }
    }

    // Maximum video bitrate in bits per second; for example "480" gives 2,000,000, and any
    // unlisted quality falls to 100,000,000.
    val bitrate = when (selectedQuality) {
        "240" -> 500000
        "360" -> 1000000
        "480" -> 2000000
        "720" -> 100000000
        "Auto" -> 10000000
        else -> 100000000
    }

    // Reruns only when the mapped bitrate changes, not on every recomposition.
    LaunchedEffect(bitrate) {
        // Caps the video bitrate used by the player's track selection
        val parameters = trackSelector.buildUponParameters()
            .setMaxVideoBitrate(bitrate)
            .build()
        // Skipped when the player reports no track selector.
        player.trackSelector?.setParameters(parameters)
    }

    LaunchedEffect(isPortrait) {
        // A context that is not a ComponentActivity leaves the system bars untouched.
        val window = (context as? ComponentActivity)?.window ?: return@LaunchedEffect

        if (!isPortrait) {
            BaseUtils.hideSystemBars(window)
        } else {
            BaseUtils.showSystemBars(window)
        }
    }

    ManageActivityLifecycle(onActivityLifecycleEvent = {
        when (it) {
            // Both pause events clear playWhenReady and isPlaying, so the play effect pauses on
            // the next recomposition.
            ActivityLifecycleEvent.OnPause,
            ActivityLifecycleEvent.OnStop -> {
                player.playWhenReady = false
                isPlaying = false
            }

            // Restores only isPlaying; the play effect starts playback only if playWhenReady is
            // also true by then.
            ActivityLifecycleEvent.OnResume -> {
                isPlaying = true
            }

            ActivityLifecycleEvent.OnDestroy -> {
                player.stop()
                player.release()
            }

            else -> {
                // Ignore
            }
        }
    }, lifecycle =  lifecycle)

    attach(
        player = player,
        context = context,
    )

    // Hides the controls five seconds after they were shown while playing
    LaunchedEffect(
        key1 = showControls,
        key2 = player.playWhenReady
    ) {
        // A change to either key cancels this wait and starts a new one, so each toggle restarts
        // the five seconds.
        delay(5000)
        // Rechecked after the wait, because playWhenReady is not Compose state and can change
        // without restarting this effect.
        if (showControls && player.playWhenReady)
            showControls = false
    }

    // Runs on every recomposition; REPEAT_MODE_OFF lets playback reach ENDED, which the listener
    // reports.
    player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
    player.setRepeatMode(Player.REPEAT_MODE_OFF)

    // Portrait takes 30% of the screen height at full width, so 800 dp gives 240 dp; landscape
    // takes the full height.
    Box(
        modifier = (if (isPortrait) Modifier
            .height((configuration.screenHeightDp * 0.3).dp)
            .fillMaxWidth()
        else Modifier
            .fillMaxHeight(1f))
            .pointerInput(Unit) {
                // Keyed on Unit, so the detector is installed once and each tap flips
                // showControls.
                detectTapGestures(
                    onTap = {
                        showControls = !showControls
                    }
                )
            }
    ) {

        // Video Player View
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    this.player = player
                    // The built-in controller is off, and the Compose overlays below draw the
                    // controls instead.
                    useController = false
                    // Stretches the video to fill the view, ignoring its aspect ratio.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                }
            },
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
        )

        // Writes showControls during composition, so the ended screen stays free of controls while
        // both conditions hold.
        if (claimsResponseData.statusV1 == "live" && isLive) {
            showControls = false
            LiveVideoEndedScreen()
        }

        // Shown while the listener reports buffering and cleared on READY.
        if (videoLoading) {
            Loading(isLoadingMore = false, loaderColor = Color.White)
        }

        // The seek bar appears only in portrait, so the inner height is always 5%.
        if (isPortrait) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .fillMaxHeight(if (isPortrait) 0.05f else 0.2f)
            ) {
                SeekBarSlider(
                    exoPlayer = player,
                    videoPlayerViewModel,
                    claimsResponseData
                )
            }
        }

        if (showControls) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
            ) {
                // isFullScreen receives isPortrait as it is.
                PlayerTopControls(
                    showcasePageViewModel = showcasePageViewModel,
                    claimsResponseData = claimsResponseData,
                    isFullScreen = isPortrait
                )
            }

            Box(
                modifier = Modifier
                    .align(Alignment.Center)
            ) {
                PlayerCenterControls(
                    player, claimsResponseData, videoPlayerViewModel, isLive, videoLoading
                )
            }

            if (isPortrait) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.25f)
                ) {
                    // watchDuration returns its argument unchanged.
                    VideoTimeAndScreenRotation(
                        exoPlayer = player, videoPlayerViewModel, claimsResponseData, isPortrait,
                        watchDuration = { onTick -> onTick }
                    )
                }
            }

            // Landscape swaps in the bottom controls at 20% of the height.
            if (!isPortrait) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.20f)
                ) {
                    PlayerBottomControls(
                        exoPlayer = player,
                        videoPlayerViewModel = videoPlayerViewModel,
                        claimsResponseData,
                        isFullscreen = isPortrait,
                        watchDuration = { onTick -> onTick }
                    )
                }
            }
        }
    }
}
