/*
 * Lists each claim as an optional toggle item in a column with 8 dp between items, or shows the
 * not-available placeholder when the list is empty. A click on an item logs an event tagged with
 * the item's 1-based position. It then passes the clicked claim's id and its signing channel's
 * claim id to the listener.
 */
@file:JvmName("AdditionalContent")

package comment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import listeners.VideoPlayerBottomLayoutListener
import app.model.ClaimsResponseData
import showcase.ui.view.ClaimsOptionalToggleView
import app.showcase.viewmodel.ShowcasePageViewModel

@Composable
fun showAdditionalContent(
    claimsResponseData: List<ClaimsResponseData>,
    showcasePageViewModel: ShowcasePageViewModel,
    videoPlayerBottomLayoutListener: VideoPlayerBottomLayoutListener
) {
    if (claimsResponseData.isNotEmpty()) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // indexOf returns the first equal element, so each item costs a scan of the list, and
            // equal items all report the first one's position; for example, the third of three
            // distinct items reports "3".
            claimsResponseData.forEach { data ->
                // 1-based position of the item, reported with the click event
                val position = claimsResponseData.indexOf(data) + 1
                // The callback uses the claim handed back by the toggle view: it is logged first
                // and then forwarded to the listener.
                ClaimsOptionalToggleView.showOptionalToggle(
                    claimsResponseData = data,
                    showcasePageViewModel = showcasePageViewModel,
                    onButtonClick = { claimData ->
                        logClaimEvent(claimData, "w_hmvl_vi", page = position.toString())
                        videoPlayerBottomLayoutListener.onClaimSelected(
                            claimData.claimId,
                            claimData.signingChannel.claimId
                        )
                    }
                )
            }
        }
    } else {
        // An empty list draws only the placeholder, with no column and no callbacks.
        showNotAvailable()
    }
}
