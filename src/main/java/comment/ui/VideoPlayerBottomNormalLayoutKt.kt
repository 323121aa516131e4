/*
 * Renders the panel shown beneath a video player. It contains a title, a metadata row (audience
 * count, creation date, age rating and a "more" link), a row of like, share, comment and report
 * buttons, a channel row and further content. VideoPlayerBottomNormalLayout lays this out inside
 * one LazyColumn item and passes the button row to VideoPlayerActionButtonControl. That composable
 * collects the like state from VideoActionViewModel and draws VideoPlayerActionButtons only once
 * that state is Success. Each tap logs an event through ReportEvent with the claim data and
 * forwards the action to VideoPlayerListener. The comment tap and the "more" link also switch the
 * bottom layout through onLayoutTypeChanged.
 */
package comment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.livestream.CheckLikeResponse
import app.livestream.VideoPlayerListener
import app.livestream.VideoViewModelData
import app.model.ClaimsResponseData
import app.sdk.R
import app.sdk.util.BaseUtils
import app.sdk.util.Result as Response
import app.showcase.ui.DividerWithElevation
import app.showcase.ui.actionButton
import app.showcase.ui.circularDot
import theme.AppFontFamily
import theme.ThemeColorProvider
import lorlelia.VideoActionViewModel

/**
 * Draws the four action buttons from an already loaded like response, so callers must pass a
 * Success. Button colours and labels come from ThemeColorProvider and string resources at
 * composition time.
 */
@Composable
fun VideoPlayerActionButtons(
    checkLikeResponse: Response.Success<CheckLikeResponse>,
    videoPlayerListener: VideoPlayerListener,
    claimsResponseData: ClaimsResponseData
) {
    // The status check ignores case, so "Approved" or "APPROVED" also selects the comments label.
    // Any other status, including an empty one, selects the live chat label.
    val commentLabel: String = stringResource(
        if (claimsResponseData.statusV1.equals("approved", ignoreCase = true)) R.string.comments else R.string.live_chat
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val count: String = checkLikeResponse.data?.checkLikeData?.count.toString()
        // Only an explicit true counts as liked. A missing data or checkLikeData object gives
        // false, which leaves the like icon in the theme colour instead of red.
        val isLiked: Boolean = checkLikeResponse.data?.checkLikeData?.liked == true
        actionButton(
            {
                // The tap toggles the state it was drawn with. If liked is true, it sends
                // setLike(false) and logs the dislike event. If liked is false or absent, it sends
                // setLike(true) and logs the like event.
                if (checkLikeResponse.data?.checkLikeData?.liked == true) {
                    videoPlayerListener.videoControlsBottomActionListeners.setLike(false)
                    ReportEvent.log(claimsResponseData, "w_vp_dk")
                } else {
                    videoPlayerListener.videoControlsBottomActionListeners.setLike(true)
                    ReportEvent.log(claimsResponseData, "w_vp_lk")
                }
            },
            R.drawable.ic_like,
            count,
            if (isLiked) Color.Red else ThemeColorProvider.current.actionIcon,
            ThemeColorProvider.current.actionText
        )
        // Each gap between buttons has the same 0.5 weight, so the three spacers split the
        // leftover row width equally.
        Spacer(Modifier.weight(0.5f))
        actionButton(
            {
                ReportEvent.log(claimsResponseData, "w_vp_shr")
                videoPlayerListener.videoControlsBottomActionListeners.share()
            },
            R.drawable.ic_share,
            stringResource(R.string.share),
            textColor = ThemeColorProvider.current.actionText
        )
        Spacer(Modifier.weight(0.5f))
        actionButton(
            {
                ReportEvent.log(claimsResponseData, "w_vp_cmt")
                videoPlayerListener.videoControlsBottomActionListeners.comment()
                // After comment() is forwarded, the bottom area is switched to the CHAT layout, so
                // the comment list replaces this panel.
                videoPlayerListener.videoPlayerBottomLayoutListener
                    .onLayoutTypeChanged(AdContainerSizes.CHAT)
            },
            R.drawable.ic_comment,
            commentLabel,
            textColor = ThemeColorProvider.current.accentText
        )
        Spacer(Modifier.weight(0.5f))
        actionButton(
            {
                // The event is logged before report3d() is called, which keeps the report tap
                // recorded even if the listener changes the screen.
                ReportEvent.log(claimsResponseData, "w_vpop_3drep")
                videoPlayerListener.videoControlsBottomActionListeners.report3d()
            },
            R.drawable.ic_report,
            stringResource(R.string.report),
            textColor = ThemeColorProvider.current.actionText
        )
    }
}

/**
 * Chooses what to draw from the current like state. The Loading and Failure branches only evaluate
 * a Response value and emit no UI, so the button row is absent until a Success arrives.
 */
@Composable
fun VideoPlayerActionButtonControl(
    videoPlayerListener: VideoPlayerListener,
    videoActionViewModel: VideoActionViewModel,
    claimsResponseData: ClaimsResponseData
) {
    // collectAsState recomposes this function on each new emission of likeState, so a like toggle
    // redraws the buttons with the new count and colour.
    val likeResponse by videoActionViewModel.likeState.collectAsState()
    when (likeResponse) {
        is Response.Loading -> {
            Response.Loading
        }
        is Response.Success -> {
            // The explicit cast is needed because likeResponse is a delegated property, which
            // Kotlin cannot smart cast inside the when branch.
            VideoPlayerActionButtons(
                likeResponse as Response.Success<CheckLikeResponse>,
                videoPlayerListener,
                claimsResponseData
            )
        }
        is Response.Failure -> {
            Response.Failure((likeResponse as Response.Failure).errorMessage)
        }
    }
}

/**
 * Builds the scrollable panel under the player. token is passed on only to the channel row, and
 * isAudioPlayer affects only which audience figure is shown.
 */
@Composable
fun VideoPlayerBottomNormalLayout(
    claimsResponseData: ClaimsResponseData,
    videoViewModelData: VideoViewModelData,
    videoPlayerListener: VideoPlayerListener,
    token: String,
    isAudioPlayer: Boolean
) {
    // The interaction source is remembered across recompositions and used only by the "more" link.
    // That link sets indication to null, so tapping it shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // viewerCount is live state from the player view model and can be null before the first value
    // arrives.
    val viewerCount by videoViewModelData.videoPlayerViewModel.viewerCount.collectAsState()
    LazyColumn {
        // All content sits in a single item, so the whole panel scrolls as one block instead of
        // row by row.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColorProvider.current.background)
            ) {
                // Titles longer than 30 characters are cut and end in "..."
                val title: String = if (claimsResponseData.title.length > 30) {
                    // For example, a 35-character title keeps its first 30 characters plus three
                    // dots, 33 in total. Titles of exactly 30 characters stay unchanged.
                    claimsResponseData.title.take(30) + "..."
                } else {
                    claimsResponseData.title
                }
                // maxLines = 1 with ellipsis can shorten the title further if even the cut text is
                // wider than the screen.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 5.dp),
                    color = ThemeColorProvider.current.primaryText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Row(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An approved claim in the audio player shows the stored view count with "
                    // views". Every other case shows the live viewer count, or 0 when none has
                    // arrived, with " watching". For example, an approved video in the video
                    // player still shows "watching".
                    val viewsText: String =
                        if (claimsResponseData.statusV1.equals("approved", ignoreCase = true) && isAudioPlayer) {
                            BaseUtils.formatCount(claimsResponseData.viewCount) + " views"
                        } else {
                            BaseUtils.formatCount(viewerCount?.count ?: 0L) + " watching"
                        }
                    Text(
                        text = viewsText,
                        color = ThemeColorProvider.current.secondaryText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    )
                    circularDot()
                    Text(
                        text = BaseUtils.formatDate(claimsResponseData.createdAt),
                        color = ThemeColorProvider.current.secondaryText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    )
                    circularDot()
                    // Age rating label; unknown ratings show nothing
                    val ageRating: String = when (claimsResponseData.ageLimit.toInt()) {
                        3 -> "U 3+ "
                        7 -> "U 7+ "
                        13 -> "U/A 13+ "
                        16 -> "U/A 16+ "
                        18 -> "A 18+ "
                        else -> ""
                    }
                    Text(
                        text = ageRating,
                        color = ThemeColorProvider.current.secondaryText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    )
                    // The "more" link logs the description event and switches the bottom area to
                    // the DESCRIPTION layout.
                    Text(
                        text = stringResource(R.string.more),
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            ReportEvent.log(claimsResponseData, "w_vp_desc")
                            videoPlayerListener.videoPlayerBottomLayoutListener
                                .onLayoutTypeChanged(AdContainerSizes.DESCRIPTION)
                        },
                        color = ThemeColorProvider.current.linkText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                }
                Column {
                    // The action row appears here only after the like state loads. The divider
                    // below it is always drawn.
                    VideoPlayerActionButtonControl(
                        videoPlayerListener,
                        videoViewModelData.videoActionViewModel,
                        claimsResponseData
                    )
                    Divider(
                        modifier = Modifier.height(1.dp),
                        color = ThemeColorProvider.current.divider
                    )
                    // The channel row receives the showcase view model and the token.
                    showChannelNameAndFollowing(claimsResponseData, videoViewModelData.showcasePageViewModel, token)
                }
            }
            DividerWithElevation()
            // The extra content gets the claim's channelId and the bottom layout listener, so it
            // can load channel material and change the layout itself.
            Box(modifier = Modifier.fillMaxSize()) {
                VideoAdditionalContent(
                    videoViewModelData.videoPlayerViewModel,
                    videoViewModelData.showcasePageViewModel,
                    claimsResponseData.channelId,
                    videoPlayerListener.videoPlayerBottomLayoutListener
                )
            }
        }
    }
}
