/*
 * Renders a showcase page inside a Compose-hosted fragment and sends the user's actions on to
 * other activities, analytics and a per-video options bottom sheet. Configuration comes from an
 * EventSink stored by setPageData. ComposeContentView applies its logging, environment and theme
 * settings and copies some of them into AppPrefsHolder. A one-time effect initializes
 * VideoActionViewModel, resolves the token (view model first, then the stored preference) and
 * opens the player when the launch data carries a claim_id. The page content follows
 * ShowcasePageViewModel's flow, the sheet follows bottomSheetContent and VideoActionViewModel's
 * state, and local Compose state controls the report and creator dialogs.
 */
package showcase.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.viewModels
import com.galsavik.jiostreamminisdk.R
import com.galsavik.jiostreamminisdk.listing.ui.ListingActivity
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import app.model.ClaimsResponseData
import com.galsavik.jiostreamminisdk.showcase.model.ShowcasePageData
import app.model.TemplateChildren
import com.galsavik.jiostreamminisdk.utils.AppPrefsHolder
import app.sdk.util.BottomSheetItemProvider
import com.galsavik.jiostreamminisdk.utils.EnvironmentConfig
import app.sdk.util.GameLauncher
import app.sdk.util.Result as Response
import com.galsavik.jiostreamminisdk.utils.ShareLinkBuilder
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsTracker
import app.analytics.ClickEventAnalyticsData
import app.analytics2.EventListener
import app.analytics2.EventSink
import app.base.BaseComposeFragment
import app.bottomsheet.BottomSheetActions
import app.livestream.BottomSheetContentType
import app.livestream.EventError
import app.livestream.ReportDialogData
import app.logging.Logger
import app.showcase.ui.DialogUtil
import app.showcase.ui.FailureOrErrorCompose
import app.showcase.ui.Loading
import app.showcase.ui.bottomSheet
import app.showcase.viewmodel.ShowcasePageViewModel
import theme.JioStreamMiniSDKTheme
import theme.LocalCustomColors
import theme.ThemeMode
import lorlelia.VideoActionState
import lorlelia.VideoActionStatus
import lorlelia.VideoActionViewModel
import compose.creatorcomments.CreatorCommentsCTA as CreatorCommentsDialog
import compose.creatorcomments.ReportDialog

class MainFragment : BaseComposeFragment() {

    /**
     * Read during each composition of ComposeContentView and by the first-load effect; while it is
     * null, the config steps are skipped, the theme falls back to DARK and the first-load effect
     * exits without initializing VideoActionViewModel.
     */
    var eventSink: EventSink? = null

    /** The host's settings, as LiveFragment hands them over. */
    fun setPageData(sink: EventSink) {
        // Only stores the sink; because eventSink is a plain property and not Compose state,
        // setting it does not itself cause a recomposition that would apply it.
        eventSink = sink
    }
    /**
     * Set by the first-load effect; every reader falls back to the stored "JioStreamMiniSDKToken"
     * preference while it is still null.
     */
    private var token : String? = null

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * getString throws JSONException when the key is absent, and that becomes null, so launch data
     * {} opens no player while {"claim_id":"abc"} yields "abc".
     */
    private fun parseClaimId(template: JSONObject): String? {
        return try {
            template.getString("claim_id")
        } catch (e: JSONException) {
            null
        }
    }

    private fun openListing(templateChildren: TemplateChildren){
        // Does nothing while the fragment has no context; ctx is needed only for the preference
        // fallback of the token.
        context?.let {ctx ->
            val intent = Intent(activity, ListingActivity::class.java)
            intent.putExtra("token", token ?: AppPrefsHolder.get(ctx,"JioStreamMiniSDKToken"))
            // Sent through Intent.putExtra, so TemplateChildren must be a Parcelable or
            // Serializable type for this overload to resolve.
            intent.putExtra("templateChildren", templateChildren)
            startActivity(intent)
        }
    }

    private fun openVideoPlayer(claimId: String, viewTypes: String, elementName: String){
        context?.let {ctx ->
            startActivity(
                Intent(activity, VideoPlayerActivity::class.java)
                    .putExtra("data", Bundle().apply {
                        putString("claimId", claimId)
                        putString("viewTypes", viewTypes)
                        putString("token", token ?: AppPrefsHolder.get(ctx,"JioStreamMiniSDKToken"))
                        putString("elementName", elementName)
                    })
            )
        }
    }

    /**
     * Only success == true counts as success; null is reported as a failure, e.g. add=true with
     * success=null shows "Failure in adding to watch later". Afterwards it clears follow status
     * and resets VideoActionState, the same reset the sheet's dismiss callback performs.
     */
    private fun handleWatchLater(
        add: Boolean,
        success: Boolean?,
        showcaseViewModel: ShowcasePageViewModel,
        videoActionViewModel: VideoActionViewModel,
    ) {
        val toastMessage = if (add) {
            if (success == true) "Added to watch later" else "Failure in adding to watch later"
        } else {
            if (success == true) "Removed from watch later" else "Failure in removing from watch later"
        }
        showToast(toastMessage)
        showcaseViewModel.setFollowStatus(null)
        videoActionViewModel.setState(VideoActionState())
    }

    companion object

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun ComposeContentView() {
        val ctx = LocalContext.current

        // Runs on every composition of this function, not once, so the logging flag, environment
        // and the "SDKEnvironment" preference are rewritten each time it recomposes.
        eventSink?.let { sink ->
            Logger.setLoggingEnabled(sink.isLoggingEnabled)
            EnvironmentConfig.setEnvironment(sink.environment)
            AppPrefsHolder.put(ctx, "SDKEnvironment", sink.environment.name)
        }
        // Comes after setLoggingEnabled so that, when a sink is present, this message obeys its
        // logging flag.
        Logger.debug("MainFragment", "The logging is enabled!")
        // The chosen theme is also saved as "SDKTheme", which the bottom sheet later reads back to
        // pick its item styling.
        val theme = eventSink?.let { sink ->
            AppPrefsHolder.put(ctx, "SDKTheme", sink.theme.name)
            sink.theme
        } ?: ThemeMode.DARK
        JioStreamMiniSDKTheme(theme) {
            // viewModels() resolves from the fragment's ViewModelStore, so each recomposition gets
            // the same instances rather than new ones.
            val showcasePageViewModel: ShowcasePageViewModel by viewModels()
            val videoActionViewModel: VideoActionViewModel by viewModels()
            // Non-null content opens the options sheet for one video; null hides it.
            val bottomSheetContent by showcasePageViewModel.bottomSheetContent.collectAsState()
            // Written by onFailed; only the CREATOR value opens the creator dialog. Held with
            // remember, so unlike isFirstLoad it is not restored after recreation.
            var state by remember { mutableStateOf(BottomSheetContentType.NULL) }
            // A non-null value shows the report dialog for its claim; both dismiss paths set it
            // back to null.
            var reportState by remember { mutableStateOf<ReportDialogData?>(null) }
            // Saveable so that a recreated fragment skips the first-load effect; it turns false
            // only once a Success with data has been shown, so after a failure or an endless load
            // the effect runs again on the next fresh composition.
            var isFirstLoad by rememberSaveable { mutableStateOf(true) }
            // A new listener is built on every recomposition and captures the state setters above,
            // so its callbacks always write to the current state holders.
            val listener = object : EventListener {
                override fun reportEvent(
                    claimsResponseData: ClaimsResponseData,
                    elementName: String,
                    viewTypes: String,
                    slotId: String
                ) {
                    // The click is tracked before the player opens; a missing title is sent as an
                    // empty string.
                    AnalyticsTracker.trackClickEvent(
                        ClickEventAnalyticsData(
                            "w_hmvl_vi",
                            slotId,
                            claimsResponseData.title ?: "",
                            claimsResponseData.claimId,
                            claimsResponseData.channelId,
                            viewTypes
                        )
                    )
                    openVideoPlayer(claimsResponseData.claimId, viewTypes, elementName)
                }

                override fun onLoaded(templateChildren: TemplateChildren) {
                    AnalyticsTracker.trackClickEvent(ClickEventAnalyticsData("w_hmvl_sa"))
                    // Hands the whole TemplateChildren to ListingActivity along with the resolved
                    // token.
                    openListing(templateChildren)
                }

                override fun onFailed(dialogStatus: EventError) {
                    // Any error reported here replaces the previous value; only CREATOR produces
                    // visible UI below.
                    state = dialogStatus
                }
            }

            Scaffold(
                backgroundColor = LocalCustomColors.current.background
            ) { paddingValues ->
                // On first load: apply the SDK config, restore the token and open a video passed in the launch data
                LaunchedEffect(true) {
                    // The effect is keyed on a constant, so it starts once per entry into
                    // composition and relies on isFirstLoad to avoid repeating work after
                    // recreation.
                    if (!isFirstLoad) return@LaunchedEffect
                    val sink = eventSink ?: return@LaunchedEffect
                    // claim is assigned before initialize(ctx), and the token is read only after
                    // initialize returns, so it reflects whatever initialize left in the view
                    // model.
                    videoActionViewModel.claim = sink
                    AnalyticsTracker.setLoginSessionListener(sink)
                    videoActionViewModel.initialize(ctx)
                    val newToken = videoActionViewModel.token
                    // Example: if the view model yields "abc", both the fragment and
                    // showcasePageViewModel get "abc"; if it yields null, only the fragment takes
                    // the stored preference and showcasePageViewModel.token is left unchanged.
                    token = if (newToken != null) {
                        showcasePageViewModel.token = newToken
                        newToken
                    } else {
                        AppPrefsHolder.get(ctx, "JioStreamMiniSDKToken")
                    }
                    // An empty viewTypes and elementName are passed because the launch data
                    // supplies only the claim id.
                    parseClaimId(sink.launchData)?.let { claimId ->
                        openVideoPlayer(claimId, "", "")
                    }
                    // Written only on this first-load path; ShareLinkBuilder is given ctx and may
                    // read it from preferences.
                    AppPrefsHolder.put(ctx, "ShareBaseUrl", sink.shareBaseUrl)
                }

                Surface(
                    modifier = Modifier.padding(paddingValues).fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val showcasePageState by showcasePageViewModel.showcasePageFlow.collectAsState()
                    when (showcasePageState) {
                        Response.Loading -> {
                            Loading()
                        }

                        is Response.Success -> {
                            // The explicit cast is needed because a delegated property cannot be
                            // smart-cast after the is-check.
                            val dataClass = (showcasePageState as Response.Success<ShowcasePageData>).data
                            if (dataClass != null) {
                                // Written during composition, so it flips as soon as any non-null
                                // Success data is drawn.
                                isFirstLoad = false
                                // The token falls back to the stored preference when the
                                // first-load effect has not yet set it.
                                ShowcasePage(
                                    showcasePageViewModel,
                                    dataClass,
                                    listener,
                                    token ?: AppPrefsHolder.get(ctx, "JioStreamMiniSDKToken")
                                )
                                // Runs once when this branch enters composition, not on each
                                // recomposition.
                                LaunchedEffect(Unit) {
                                    AnalyticsTracker.trackPageView("w_hm")
                                }
                            }
                        }

                        is Response.Failure -> {
                            // A Failure with a null errorMessage draws nothing in this area.
                            if ((showcasePageState as Response.Failure).errorMessage != null) {
                                FailureOrErrorCompose()
                            }
                        }

                        else -> {}
                    }

                    // The dismiss lambda resets both view models, just as handleWatchLater and the
                    // share action do after their own work.
                    if (bottomSheetContent != null) {
                        bottomSheet({
                            videoActionViewModel.setState(VideoActionState())
                            showcasePageViewModel.setFollowStatus(null)
                        }) {
                            val videoActionState by videoActionViewModel.state.collectAsState()
                            // Keyed on the claim id, so the playlist status is fetched again only
                            // when the sheet switches to a different video; a null key with no
                            // claims data fetches nothing.
                            LaunchedEffect(bottomSheetContent?.claimsResponseData?.claimId) {
                                bottomSheetContent?.claimsResponseData?.let { data ->
                                    videoActionViewModel.fetchPlaylistStatus(data.claimId)
                                }
                            }
                            // LOADING and any unlisted status both show the same spinner box.
                            when (videoActionState.status) {
                                VideoActionStatus.LOADING -> {
                                    Box(
                                        modifier = Modifier.height(100.dp).fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator(color = Color.White)
                                    }
                                }

                                // A null isInWatchLater is treated as false; any stored theme
                                // other than "LIGHT", including a missing value, selects DARK.
                                VideoActionStatus.LOADED -> {
                                    // Theme is read back from the saved preference
                                    val items = videoActionState.isInWatchLater?.let { isInWatchLater ->
                                        BottomSheetItemProvider().getItems(
                                            bottomSheetContent!!.config,
                                            when (AppPrefsHolder.get(ctx, "SDKTheme")) {
                                                "LIGHT" -> ThemeMode.LIGHT
                                                "DARK" -> ThemeMode.DARK
                                                else -> ThemeMode.DARK
                                            },
                                            isInWatchLater
                                        )
                                    } ?: BottomSheetItemProvider().getItems(
                                        bottomSheetContent!!.config,
                                        when (AppPrefsHolder.get(ctx, "SDKTheme")) {
                                            "LIGHT" -> ThemeMode.LIGHT
                                            "DARK" -> ThemeMode.DARK
                                            else -> ThemeMode.DARK
                                        },
                                        false
                                    )
                                    BottomSheetOptions(object : BottomSheetActions {
                                        override fun onShareClick() {
                                            val intent = Intent()
                                            intent.action = Intent.ACTION_SEND
                                            // Analytics is sent only when claims data exists; the
                                            // text falls back to "No link." when there is no data
                                            // or the builder returns null.
                                            val shareText = bottomSheetContent?.claimsResponseData?.let { data ->
                                                AnalyticsTracker.trackClickEvent(
                                                    ClickEventAnalyticsData(
                                                        "w_hmvl_v3dshr",
                                                        "1",
                                                        data.title ?: "",
                                                        data.claimId,
                                                        data.channelId,
                                                        ""
                                                    )
                                                )
                                                ShareLinkBuilder.getShareLink(data, ctx) ?: "No link."
                                            } ?: "No link."
                                            intent.putExtra(Intent.EXTRA_TEXT, shareText)
                                            intent.type = "text/plain"
                                            // createChooser with a null title lets the system use
                                            // its default chooser heading.
                                            startActivity(Intent.createChooser(intent, null))
                                            // The sheet state is reset right after the chooser
                                            // starts, without waiting for the share result.
                                            videoActionViewModel.setState(VideoActionState())
                                            showcasePageViewModel.setFollowStatus(null)
                                        }

                                        override fun onAddToWatchLaterClick() {
                                            // Adds to the playlist named "Watch Later" together
                                            // with the thumbnail; the callback result goes to
                                            // handleWatchLater for the toast and reset.
                                            bottomSheetContent?.claimsResponseData?.let { data ->
                                                videoActionViewModel.addToPlaylist(
                                                    "Watch Later",
                                                    data.claimId,
                                                    data.thumbnailUrl
                                                ) { success ->
                                                    handleWatchLater(true, success, showcasePageViewModel, videoActionViewModel)
                                                }
                                            }
                                        }

                                        override fun onDownloadClick() {}

                                        override fun onNotInterestedClick() {}

                                        override fun onRemoveFromWatchLaterClick() {
                                            // Removal needs only the claim id; the result is
                                            // handled like an add, with add=false picking the
                                            // removal messages.
                                            bottomSheetContent?.claimsResponseData?.let { data ->
                                                videoActionViewModel.removeFromPlaylist(
                                                    "Watch Later",
                                                    data.claimId
                                                ) { success ->
                                                    handleWatchLater(false, success, showcasePageViewModel, videoActionViewModel)
                                                }
                                            }
                                        }

                                        override fun onReportClick() {
                                            // The video action state is reset first, even when
                                            // there is no claims data and no report dialog opens.
                                            videoActionViewModel.setState(VideoActionState())
                                            bottomSheetContent?.claimsResponseData?.let { data ->
                                                AnalyticsTracker.trackClickEvent(
                                                    ClickEventAnalyticsData(
                                                        "w_hmvl_v3drep",
                                                        "2",
                                                        data.title ?: "",
                                                        data.claimId,
                                                        data.channelId
                                                    )
                                                )
                                                // The content type is fixed as "video" for reports
                                                // started from this sheet.
                                                reportState = ReportDialogData(data.claimId, "video")
                                                showcasePageViewModel.setFollowStatus(null)
                                            }
                                        }
                                    }, items)
                                }

                                VideoActionStatus.FAILURE -> {
                                    FailureOrErrorCompose()
                                }

                                else -> {
                                    Box(
                                        modifier = Modifier.height(100.dp).fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator(color = Color.White)
                                    }
                                }
                            }
                        }
                    }
                }

                if (reportState != null) {
                    // Wide dialog without the platform default width; an outside dismiss or the
                    // dialog's own close both clear reportState.
                    DialogUtil(
                        DialogProperties(usePlatformDefaultWidth = false),
                        { reportState = null }
                    ) {
                        reportState?.let { reportData ->
                            ReportDialog(
                                reportData.contentType,
                                reportData.claimId,
                                videoActionViewModel
                            ) { reportState = null }
                        }
                    }
                }
                // Its dismiss callbacks store whatever value they receive into state, so the
                // dialog stays open only while that value is still CREATOR.
                if (state == BottomSheetContentType.CREATOR) {
                    DialogUtil(onDismissRequest = { state = it }) {
                        CreatorCommentsDialog(
                            stringResource(R.string.creator_dialog_title),
                            stringResource(R.string.creator_dialog_message),
                            stringResource(R.string.creator_dialog_button),
                            R.drawable.ic_creator_dialog,
                            { ctx?.let { GameLauncher.launchGame(it) } },
                            { state = it }
                        )
                    }
                }
            }
        }
    }
}
