/*
 * Renders the panel under a video player that shows either the comments of an approved claim or
 * the live chat of any other claim. The composable reads the comment result and the chat messages
 * from VideoPlayerViewModel, starts a comment fetch whenever the claim id changes, and then
 * branches on the comment Result: a spinner while loading, the full panel on success, and only a
 * log line on failure. In the approved case the header shows a total count and a sort toggle, and
 * the list is sorted locally. Otherwise the header shows a live chat label, a pinned comment taken
 * from the pinChat flow, and the chat messages. SpinResponseItem supplies the text shown when an
 * approved claim has no comments.
 */
package comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.showcase.ui.Loading
import app.showcase.ui.circularDot
import app.showcase.viewmodel.ShowcasePageViewModel
import app.model.ClaimsResponseData
import app.livestream.PinChatData
import app.livestream.PinChatResponse
import app.livestream.PinnedComment
import app.livestream.VideoPlayerListener
import app.comment.model.Comment
import app.comment.model.CommentResponse
import app.analytics.logEvent
import app.log.Logger
import app.sdk.R
import app.sdk.util.PreferencesStore
import app.sdk.util.Result
import theme.AppFontFamily
import theme.ThemeColorProvider
import theme.ThemeMode
import video.player.viewmodel.VideoPlayerViewModel
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.launch

/**
 * The whole panel waits on the comment Result, so live chat is shown only after fetchComments
 * succeeds.
 */
@Composable
fun VideoPlayerBottomChatLayout(isExpanded: Boolean,showcasePageViewModel: ShowcasePageViewModel,videoPlayerViewModel: VideoPlayerViewModel,claimResponse: ClaimsResponseData?,videoPlayerListener: VideoPlayerListener){
    // The scope is tied to this composition, so the close action it launches is cancelled if the
    // panel leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // Both collectAsState calls subscribe to view model flows, so any new value recomposes the
    // panel.
    val commentList = videoPlayerViewModel.comments.collectAsState()
    val comment = videoPlayerViewModel.chatMessages.collectAsState()
    // This flag only opens and closes the sort dropdown; sortOrder keeps the chosen order.
    val showSortMenu = remember { mutableStateOf(false) }
    // "Top Comments" orders the comments below by likes; this default and any other value order
    // them newest first.
    val sortOrder = remember { mutableStateOf(SortOption("Newest First").value) }
    val context = LocalContext.current
    // The match is case-sensitive: only the exact stored value "LIGHT" picks light icons, and a
    // missing or different value gives DARK.
    val theme = PreferencesStore.getString(context,"SDKTheme")
    val themeMode = when (theme) { "LIGHT" -> ThemeMode.LIGHT else ->  ThemeMode.DARK }

    // The effect is keyed on the claim id, so it runs again only when the id changes; a null id
    // fetches nothing and leaves commentList as it is.
    LaunchedEffect(claimResponse?.claimId) {
        claimResponse?.claimId?.let { videoPlayerViewModel.fetchComments(it) }
    }

    // Result.Failure renders nothing and only logs, and any other Result subtype renders nothing
    // at all.
    when(val response = commentList.value){
        is Result.Loading -> {
            Loading()
        }
        is Result.Success ->  {
            val commentResponse :CommentResponse? = response.data
            Column {
                Row(
                    modifier = Modifier
                        .background(ThemeColorProvider.current.headerBackground)
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The status check ignores case ("Approved" counts), and a null status falls
                    // to the live chat branch. That branch also emits the accent dot into the Row
                    // before the label, because composable calls inside an if expression still
                    // place UI.
                    val text = if (claimResponse?.statusV1?.equals("approved", true) == true) {
                        stringResource(R.string.comments) + " (${commentResponse?.commentList?.totalCount})"
                    } else {
                        circularDot(color = ThemeColorProvider.current.accent, size = 8.dp)
                        // A chatMode of "public" in any case picks the public label, and a null or
                        // any other mode picks the private one.
                        val isCommentEnabled = if (claimResponse?.chatMode.equals("public", true)) R.string.live_chat_public else R.string.live_chat_private
                        stringResource(isCommentEnabled)
                    }
                    Text(
                        text = text,
                        color = ThemeColorProvider.current.text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily
                    )

                    // The weighted spacer takes the free width and pushes the sort and close icons
                    // to the right end of the header.
                    Spacer(modifier = Modifier.weight(1f))
                    if (claimResponse?.statusV1?.equals("approved", true) == true) {
                        IconButton(
                            onClick = { showSortMenu.value = !showSortMenu.value },
                            modifier = Modifier.clickable(onClick = { showSortMenu.value = false })
                        ) {
                            Image(
                                painter = painterResource(if (themeMode == ThemeMode.DARK) R.drawable.ic_sort_dark else R.drawable.ic_sort_light),
                                contentDescription = "close",
                                modifier = Modifier.size(20.dp)
                            )
                        }
                    }
                    // Closing asks the listener to return the layout to AdContainerSizes.NORMAL,
                    // and the call runs inside the remembered scope.
                    IconButton(onClick = {
                        coroutineScope.launch {
                            videoPlayerListener.videoPlayerBottomLayoutListener.onLayoutTypeChanged(AdContainerSizes.NORMAL)
                        }
                    }) {
                        Image(
                            painter = painterResource(if (themeMode == ThemeMode.DARK) R.drawable.ic_close_dark else R.drawable.ic_close_light),
                            contentDescription = "close",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
                Divider(modifier = Modifier.height(1.dp), color = ThemeColorProvider.current.divider)
                // The dropdown appears only for approved claims while the menu flag is set. Its
                // two callbacks write the picked order and the menu visibility back into this
                // composable's state.
                if (claimResponse?.statusV1?.equals("approved", true) == true && showSortMenu.value) {
                    Box {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            SortCommentsDropdown(
                                claimResponse,
                                sortOrder.value,
                                { sortOrder.value = it },
                                { showSortMenu.value = it }
                            )
                        }
                    }
                }
                Column {
                    // The comparison with false means a null status shows no pinned comment, while
                    // the header and list above treat null like a non-approved status.
                    if (claimResponse?.statusV1?.equals("approved", true) == false) {
                        // The pinChat flow is collected only while this branch is composed, so
                        // approved claims never subscribe to it.
                        val pinChatResponse by videoPlayerViewModel.pinChat.collectAsState()
                        // Only a Success whose payload converts gives a pinned comment; loading
                        // shows a spinner, a failure is logged, and both yield null.
                        val pinnedComment: PinnedComment? = when (pinChatResponse) {
                            Result.Loading -> {
                                Loading()
                                null
                            }
                            is Result.Success -> {
                                // The safe cast turns a payload of any other type into null, which
                                // then takes the "empty data" branch.
                                val pinChatData = (pinChatResponse as Result.Success<PinChatResponse>).data?.data as? PinChatData
                                // The pinned content arrives as a generic map and is converted to the typed model
                                if (pinChatData?.pinnedComment is LinkedTreeMap<*, *>) {
                                    val gson = Gson()
                                    // Gson first serialises the map into a JSON tree and then
                                    // binds that tree to PinnedComment, matching map keys to field
                                    // names.
                                    gson.fromJson(gson.toJsonTree(pinChatData?.pinnedComment), PinnedComment::class.java)
                                } else {
                                    Logger.d("VideoPlayerLiveChat", "empty data")
                                    null
                                }
                            }
                            else -> {
                                if (pinChatResponse is Result.Failure) {
                                    Logger.d("VideoPlayerLiveChat", (pinChatResponse as Result.Failure).errorMessage.toString())
                                }
                                null
                            }
                        }
                        // The pin row is drawn only when the conversion produced a comment.
                        pinnedComment?.let {
                            LiveStreamPinChat(it, showcasePageViewModel, isExpanded)
                        }
                    }
                }
                // Weight 1f makes the list fill the height left between the header and the input
                // section, so the input section stays at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(ThemeColorProvider.current.background)
                ) {
                    if (claimResponse?.statusV1?.equals("approved", true) == true) {
                        // A null comment list draws no rows, while an empty list draws the
                        // empty-state text.
                        commentResponse?.commentList?.comments?.let { comments ->
                            if (comments.isEmpty()) {
                                item {
                                    SpinResponseItem.spin()
                                }
                            } else {
                                // sortedWith is stable, so ties keep the incoming order. For
                                // example, likes 3, 7, 7 become 7, 7, 3 with the two 7s unchanged
                                // relative to each other. createdAt is an ISO-8601 time, which
                                // sorts as text.
                                val sortedComments = comments.sortedWith(
                                    if (sortOrder.value == SortOption("Top Comments").value) compareByDescending<Comment> { it.likesCount }
                                    else compareByDescending<Comment> { it.createdAt }
                                )
                                // Rows take the sorted order, so changing sortOrder recomposes and
                                // re-sorts the same fetched data without a new fetch.
                                items(sortedComments) {
                                    CommentItem(showcasePageViewModel, videoPlayerViewModel, it, claimResponse)
                                }
                            }
                        }
                    } else {
                        // Null sender or message text shows as an empty string, while the icon URL
                        // is passed through as it is.
                        items(comment.value) { message ->
                            Column {
                                LiveChatItem(message.channelIconUrl, message.sender.orEmpty(), message.message.orEmpty())
                            }
                        }
                    }
                }
                // A tap on the input goes to the action listeners' comment(), and is then logged.
                EditSection(onClick = {
                    videoPlayerListener.videoControlsBottomActionListeners.comment()
                    claimResponse?.logEvent("w_vpcm_pcmt")
                })
            }
        }
        is Result.Failure -> {
            // A failed fetch leaves the panel empty; only the error message is logged.
            Logger.d("VideoPlayerLiveChat", response.errorMessage.toString())
        }
        else -> {}
    }
}

/**
 * Holds the empty-state content for approved claims: a title, a 5 dp gap and an explanatory
 * paragraph.
 */
object SpinResponseItem{
    @Composable
    fun spin(){
        Title(title = "No comments for this video")
        Spacer(modifier = Modifier.height(5.dp))
        Paragraph(text = "Comments on video livestreamId shared by video creator will show here")
    }
}
