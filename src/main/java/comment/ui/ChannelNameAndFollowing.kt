/*
 * Shows a channel row with an icon, a shortened title, a follower count and a follow button, but
 * only after the view model's creator response succeeds. The response is collected as Compose
 * state, and its first creator entry supplies the follower count and the starting follow flag. The
 * icon, title and claim id come from the passed claim, not from the response. The follow flag is
 * local remembered state that the button callback overwrites. After overwriting it, the callback
 * asks the view model to refresh the follow status for the channel's name#claimId key.
 */
@file:JvmName("ChannelNameAndFollowing")

package comment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.showcase.ui.FollowButton
import app.showcase.ui.channelIcon
import app.model.ClaimsResponseData
import app.model.CreatorResponse
import app.model.CreatorResponseData
import theme.LocalMediaFlowColors
import theme.createMediaFlowFont
import app.sdk.util.Result as Response
import app.showcase.viewmodel.ShowcasePageViewModel
import androidx.compose.ui.text.font.FontWeight

@Composable
fun showChannelNameAndFollowing(
    claimsResponseData: ClaimsResponseData, showcasePageViewModel: ShowcasePageViewModel,
    token: String,
) {
    // collectAsState subscribes to the view model's creatorResponse, so this composable recomposes
    // on each new result.
    val data = showcasePageViewModel.creatorResponse.collectAsState()

    // Only the Success branch emits any UI; while loading or after a failure nothing is drawn
    // here.
    when (data.value) {
        is Response.Loading -> {
            Response.Loading
        }

        is Response.Success<*> -> {
            // The state is read again and cast so the typed payload can be reached.
            val result = data.value as Response.Success<CreatorResponse?>

            // Only the first entry of the response's values is used; an empty or missing payload
            // gives null. In that case the follower text is blank and the flag starts as null.
            val channelResponse: CreatorResponseData? =
                result.data?.data?.values?.firstOrNull()


            // Remembered across recompositions and starts from the current response.
            var isFollowing by remember(channelResponse) {
                mutableStateOf<Boolean?>(channelResponse?.followingInfo?.isFollowing)
            }
            // Set from the response only when channelResponse changes, so a flag set by
            // onLabelChange survives recomposition; a null channelResponse gives null.

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                channelIcon(
                    claimsResponseData.signingChannel.thumbnail, 40.dp
                )

                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Long channel names are cut to 30 characters
                    val channelTitle = if (claimsResponseData.signingChannel.title.length > 30) {
                        // For example, a 35-character title becomes its first 30 characters plus
                        // "...", 33 in all. A title of exactly 30 characters is kept whole.
                        claimsResponseData.signingChannel.title.take(30) + "..."
                    } else {
                        claimsResponseData.signingChannel.title
                    }

                    Text(
                        text = channelTitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontFamily = createMediaFlowFont(),
                        fontWeight = FontWeight.Medium,
                        color = LocalMediaFlowColors.current.primaryText,
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                    // A count of 1200 shows "1200 Followers"; a missing count shows an empty line,
                    // so the row keeps its layout.
                    Text(
                        text = channelResponse?.subscriptionCount?.let { "$it Followers" } ?: "",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontFamily = createMediaFlowFont(),
                        fontWeight = FontWeight.Light,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        color = LocalMediaFlowColors.current.secondaryText
                    )

                }

                // A null or false flag both show "Follow". The callback treats any label other
                // than "Following" as not following. The refresh key joins the channel name and
                // claim id with "#", so a channel "@a" with id "9" is sent as "@a#9".
                FollowButton(
                    showcasePageViewModel = showcasePageViewModel,
                    title = claimsResponseData.title,
                    claimId = claimsResponseData.signingChannel.claimId,
                    token = token,
                    showAcion = true,
                    strokeWidth = 0.dp,
                    horizontalPadding = 30.dp,
                    followStatus = if (isFollowing == true) "Following" else "Follow",
                    onFollowChange = {
                        isFollowing = it == "Following"
                        // Refresh the follow state of this channel
                        showcasePageViewModel.getIsChannelFollow(
                            listOf(
                                claimsResponseData.signingChannel.name.plus("#")
                                    .plus(claimsResponseData.signingChannel.claimId)
                            ),
                            token
                        )
                    }
                )
            }

        }

        is Response.Failure -> {
            Response.Failure("Failure")
        }
    }

}
