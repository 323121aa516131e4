package comment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ClaimsResponseData
import app.sdk.R
import app.sdk.util.Result as Response
import app.showcase.ui.actionButton
import lorlelia.VideoActionViewModel
import theme.AppFontFamily
import theme.ThemeColorProvider
import video.player.viewmodel.VideoPlayerViewModel

/**
 * The action bar above the player's body layouts: like, dislike and watch later for the claim, each a call on
 * videoActionViewModel, and the selected quality label (actionLayoutData). The like state comes from checkVideoLike
 * and the watch-later state from getWatchLaterStatus, both published by the view model.
 */
@Composable
fun VideoActionLayout(
    claimsResponseData: ClaimsResponseData,
    videoActionViewModel: VideoActionViewModel,
    actionLayoutData: String,
    videoPlayerViewModel: VideoPlayerViewModel,
) {
    val likeResponse by videoActionViewModel.likeState.collectAsState()
    val actionState by videoActionViewModel.state.collectAsState()
    // The watch-later status is read once per claim; add and remove read it again when they succeed.
    LaunchedEffect(claimsResponseData.claimId) {
        videoActionViewModel.getWatchLaterStatus(claimsResponseData.claimId)
    }
    // Until the server answers, the like count is empty and neither button is highlighted.
    val likeData = (likeResponse as? Response.Success)?.data?.checkLikeData
    val isLiked = likeData?.liked == true
    val isInWatchLater = actionState.watchLater == true
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        actionButton(
            { videoActionViewModel.likeVideo(claimsResponseData.claimId, claimsResponseData.name, true) },
            R.drawable.ic_like,
            likeData?.count?.toString() ?: stringResource(R.string.likes),
            if (isLiked) Color.Red else ThemeColorProvider.current.actionIcon,
            ThemeColorProvider.current.actionText
        )
        actionButton(
            { videoActionViewModel.likeVideo(claimsResponseData.claimId, claimsResponseData.name, false) },
            R.drawable.ic_dislike,
            "",
            ThemeColorProvider.current.actionIcon,
            ThemeColorProvider.current.actionText
        )
        actionButton(
            {
                // The status is read back after a successful change rather than flipped here.
                if (isInWatchLater) {
                    videoActionViewModel.removeFromWatchLaterContent("Watch Later", claimsResponseData.claimId) {
                        if (it == true) videoActionViewModel.getWatchLaterStatus(claimsResponseData.claimId)
                    }
                } else {
                    videoActionViewModel.addToWatchLaterContent(
                        "Watch Later", claimsResponseData.claimId, claimsResponseData.name
                    ) {
                        if (it == true) videoActionViewModel.getWatchLaterStatus(claimsResponseData.claimId)
                    }
                }
            },
            R.drawable.ic_watch_later,
            stringResource(if (isInWatchLater) R.string.remove_from_watch_later else R.string.add_to_watch_later),
            if (isInWatchLater) ThemeColorProvider.current.accentText else ThemeColorProvider.current.actionIcon,
            ThemeColorProvider.current.actionText
        )
        if (actionLayoutData.isNotEmpty()) {
            Text(
                text = actionLayoutData,
                color = ThemeColorProvider.current.secondaryText,
                fontSize = 12.sp,
                fontFamily = AppFontFamily
            )
        }
    }
}
