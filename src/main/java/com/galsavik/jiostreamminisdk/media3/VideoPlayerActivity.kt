/*
 * Hosts the video player screen. onCreate reads the stored environment and theme, styles the
 * status bar, unpacks claimId, token and elementName from the launch bundle, subscribes to socket
 * events and hands everything to ScreenContent. The companion accessors let the package-level
 * loaders reach the private view models, HTTP client, request builder and socket listener, and
 * store the socket those loaders open. Chat and viewer-count events flow from EventBus into
 * chatViewModel, and the stored socket is closed in onDestroy.
 */
package com.galsavik.jiostreamminisdk.media3

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.chat.ChatMessage
import app.chat.ViewerCount
import app.livestream.EventError
import app.livestream.ReportDialogData
import app.logging.Logger
import app.sdk.util.Environment
import app.sdk.util.EventBus
import app.sdk.util.PreferencesStore
import app.sdk.util.parseEnvironment
import app.showcase.viewmodel.ShowcasePageViewModel
import app.socket.LivestreamSocketRequestBuilder
import app.socket.SocketEvent
import app.socket.SocketEventType
import app.socket.SocketListener
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import theme.JioStreamMiniSDKTheme
import theme.ThemeMode
import theme.R as ThemeR
import video.player.viewmodel.VideoPlayerViewModel
import lorlelia.VideoActionUiState
import lorlelia.VideoActionViewModel

class VideoPlayerActivity : ComponentActivity() {

    /**
     * Stays null unless ContentLoader stores a socket for a claim that is not approved; it can
     * still be null if no chat request was built.
     */
    private var webSocket: WebSocket? = null
    private val eventBus: SocketListener = SocketListener()
    /**
     * Assigned only from the launch bundle in onCreate. Reading claimId or token before that, or
     * when the intent carries no "data" bundle, throws because they are lateinit.
     */
    lateinit var claimId: String
    lateinit var token: String
    private val mediaController = OkHttpClient()
    private lateinit var elementName: String
    private val preferences = LivestreamSocketRequestBuilder()

    private val chatViewModel: VideoPlayerViewModel by viewModels()
    private val watchLaterViewModel: VideoActionViewModel by viewModels()
    private val videoViewModel: ShowcasePageViewModel by viewModels()

    /**
     * Picks one of four messages from the add/remove flag and the result, and a null result counts
     * as failure. After the toast it clears the follow status and resets the watch-later UI state.
     */
    private fun showWatchLaterResult(
            isAdd: Boolean,
            isSuccess: Boolean?
    ) {
        val message = if (isAdd) {
            if (isSuccess == true) "Added to watch later" else "Failure in adding to watch later"
        } else {
            if (isSuccess == true) "Removed from watch later" else "Failure in removing from watch later"
        }
        showToast(message)
        videoViewModel.setFollowStatus(null)
        watchLaterViewModel.setState(VideoActionUiState())
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Only SocketEvents that carry data and whose name matches CHAT_MSG or VIEWER_COUNT, ignoring
     * case, are parsed. Any exception, such as malformed JSON, is logged and that event is
     * dropped.
     */
    private fun subscribeToEvents() {
        EventBus.subscribe(lifecycleScope) { event ->
            try {
                if (event is SocketEvent) {
                    if (event.event.equals(SocketEventType.CHAT_MSG.value, ignoreCase = true) && event.data != null) {
                        val model = Gson().fromJson(event.data, ChatMessage::class.java)
                        chatViewModel.addChatMessage(model)
                    }
                    if (event.event.equals(SocketEventType.VIEWER_COUNT.value, ignoreCase = true) && event.data != null) {
                        val model = Gson().fromJson(event.data, ViewerCount::class.java)
                        chatViewModel.updateViewerCount(model)
                    }
                }
            } catch (e: Exception) {
                Logger.error("VideoPlayerActivity", "subscribeEvent: $e", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When parseEnvironment yields null, the environment falls back to PROD.
        val environment = parseEnvironment(
                PreferencesStore.getString(
                        this,
                        "SDKEnvironment"
                )
        ) ?: Environment.PROD

    // Only the stored value "LIGHT" selects the light theme; any other value, or no value, gives
    // DARK.
    val themeMode = when (PreferencesStore.getString(this, "SDKTheme")) {
        "LIGHT" -> ThemeMode.LIGHT
        "DARK" -> ThemeMode.DARK
        else -> ThemeMode.DARK
    }

    // Apply theme for window/status bar BEFORE super.onCreate()
    if (themeMode == ThemeMode.LIGHT) {
        // Both branches apply the same style; only the status-bar color and the icon contrast
        // differ.
        setTheme(ThemeR.style.Theme_JioStreamMiniSDK)
        window.statusBarColor = ContextCompat.getColor(this, ThemeR.color.lightGrey)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
    } else {
        setTheme(ThemeR.style.Theme_JioStreamMiniSDK)
        window.statusBarColor = ContextCompat.getColor(this, ThemeR.color.black)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
    }

    super.onCreate(savedInstanceState)

    // Without a "data" bundle these lateinit fields stay unset; keys missing inside the bundle
    // become empty strings.
    intent.getBundleExtra("data")?.let {
        claimId = it.getString("claimId", "")
        token = it.getString("token", "")
        elementName = it.getString("elementName", "")
    }
    subscribeToEvents()

    setContent {
        JioStreamMiniSDKTheme(themeMode = themeMode) {
            var context = LocalContext.current
            // Remembered values survive recomposition but start over when the activity is
            // recreated.
            val selectedStream = remember { mutableStateOf<ReportDialogData?>(null) }
            val streamState = videoViewModel.followStatus.collectAsState()
            val selectedQuality = remember { mutableStateOf<EventError?>(EventError.NULL) }
            val selectedLabel = remember { mutableStateOf("Auto") }

            ScreenContent(
                    this@VideoPlayerActivity,
                    environment,
                    context,
                    selectedLabel,
                    selectedStream,
                    selectedQuality,
                    streamState
            )
        }
    }

}

    override fun onDestroy() {
        super.onDestroy()
        // Uses the normal-closure code 1000; when no socket was stored, nothing is closed.
        webSocket?.close(1000, "WebSocket Closed")
    }

    /**
     * These accessors expose private members to the package-level functions, such as
     * ContentLoader, ClaimLoader and ElementAnalytics.
     */
    companion object {
        fun getElementName(activity: VideoPlayerActivity): String {
            return activity.elementName
        }

        fun getMediaController(activity: VideoPlayerActivity): OkHttpClient {
            return activity.mediaController
        }

        fun getVideoViewModel(activity: VideoPlayerActivity): ShowcasePageViewModel {
            return activity.videoViewModel
        }

        fun getPreferences(activity: VideoPlayerActivity): LivestreamSocketRequestBuilder {
            return activity.preferences
        }

        fun getWatchLaterViewModel(activity: VideoPlayerActivity): VideoActionViewModel {
            return activity.watchLaterViewModel
        }

        fun getChatViewModel(activity: VideoPlayerActivity): VideoPlayerViewModel {
            return activity.chatViewModel
        }

        fun getEventBus(activity: VideoPlayerActivity): SocketListener {
            return activity.eventBus
        }

        /**
         * The value may be null.
         */
        fun setWebSocket(activity: VideoPlayerActivity, h0: WebSocket?) {
            activity.webSocket = h0
        }

        @JvmStatic
        fun onWatchLaterUpdated(activity: VideoPlayerActivity, isAdd: Boolean, isSuccess: Boolean?) {
            activity.showWatchLaterResult(isAdd, isSuccess)
        }
    }
}
