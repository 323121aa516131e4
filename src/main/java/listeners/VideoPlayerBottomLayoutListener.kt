package listeners

import comment.ui.AdContainerSizes

/** The player's bottom part: which layout shows below the video, and which related claim was picked. */
interface VideoPlayerBottomLayoutListener {
    fun onLayoutTypeChanged(layoutType: AdContainerSizes)
    fun onClaimSelected(claimId: String, channelId: String)
}
