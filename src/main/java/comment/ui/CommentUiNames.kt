package comment.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.analytics.Analytics
import app.analytics.ClickEventAnalyticsData
import app.model.ClaimsResponseData
import app.showcase.viewmodel.ShowcasePageViewModel
import comments.ChatMessage
import listeners.VideoPlayerBottomLayoutListener
import theme.LocalMediaFlowColors
import theme.createMediaFlowFont
import theme.subTitle

/*
 * The names the comment and player screens call their parts by; each is the part named beside it.
 */

/** A sort order of the comment list, by its label ("Newest First", "Top Comments"). */
data class SortOption(val value: String)

/** A control's click event for the claim (Analytics.sendVODAnalytics), by the comment screens' names for it. */
object CommentAnalytics {
    fun trackEvent(claimsResponseData: ClaimsResponseData, recordType: String) =
        Analytics.sendVODAnalytics(claimsResponseData, recordType)
}

object ReportEvent {
    fun log(claimsResponseData: ClaimsResponseData, buttonId: String) =
        Analytics.sendVODAnalytics(claimsResponseData, buttonId)
}

fun trackEvent(claimsResponseData: ClaimsResponseData, buttonId: String) =
    Analytics.sendVODAnalytics(claimsResponseData, buttonId)

fun ClaimsResponseData.trackButtonEvent(buttonId: String) = Analytics.sendVODAnalytics(this, buttonId)

/** A related video's click, with its place in the row as the slot. */
fun logClaimEvent(claimsResponseData: ClaimsResponseData, buttonId: String, page: String) =
    AnalyticsTracker.trackClickEvent(
        ClickEventAnalyticsData(
            buttonId,
            page,
            claimsResponseData.title,
            claimsResponseData.claimId,
            claimsResponseData.channelId
        )
    )

/** The sender of a chat message, as the pinned chat names it. */
internal val ChatMessage.author: String
    get() = sender.orEmpty()

/** A chat message carries no image of its sender, so the chat's icons show their placeholder. */
internal val ChatMessage.channelIconUrl: String
    get() = ""

/** The related-videos list (showAdditionalContent) and its empty state (showNotAvailable), by the tabs' names for them. */
@Composable
fun AdditionalContent(
    claimsResponseData: List<ClaimsResponseData>,
    showcasePageViewModel: ShowcasePageViewModel,
    videoPlayerBottomLayoutListener: VideoPlayerBottomLayoutListener
) = showAdditionalContent(claimsResponseData, showcasePageViewModel, videoPlayerBottomLayoutListener)

@Composable
fun AdditionalContentNotAvailable() = showNotAvailable()

/** The empty comment list's heading and text, in the type of the empty related-videos state. */
@Composable
fun Title(title: String) {
    Text(
        fontSize = 18.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = createMediaFlowFont(),
        text = title,
        color = LocalMediaFlowColors.current.textColor,
        textAlign = TextAlign.Center
    )
}

@Composable
fun Paragraph(text: String) {
    Text(
        fontFamily = createMediaFlowFont(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 19.sp,
        text = text,
        color = LocalMediaFlowColors.current.subTitle,
        textAlign = TextAlign.Center
    )
}
