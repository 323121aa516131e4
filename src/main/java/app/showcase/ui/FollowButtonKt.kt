/*
 * Draws a follow toggle pill whose look and click action depend on whether followStatus equals
 * "Follow"; any other string is treated as the following state. A click logs an analytics event,
 * then asks the view model to follow or unfollow the claim, and reports the new label through
 * onFollowChange when the callback gives true. With showAcion set, the label is also reported at
 * once, before the request returns. The label is not stored here, so the caller must hold
 * followStatus and pass the changed value back.
 */
package app.showcase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.AnalyticsTracker
import app.analytics.ClickEventAnalyticsData
import app.showcase.viewmodel.ShowcasePageViewModel
import app.theme.AppFontFamily
import theme.ThemeColorProvider

@Composable
fun FollowButton(
    showcasePageViewModel: ShowcasePageViewModel,
    title: String,
    claimId: String,
    token: String,
    horizontalPadding: Dp = 8.dp,
    showAcion: Boolean = false,
    strokeWidth: Dp = 1.dp,
    top: Dp = 96.dp,
    bottom: Dp = 22.dp,
    followStatus: String,
    onFollowChange: (String) -> Unit
) {
    // horizontalPadding is used as the corner radius, top as the width and bottom as the height,
    // so the defaults give a 96 by 22 dp pill with 8dp corners.
    val modifier = Modifier.clip(RoundedCornerShape(horizontalPadding)).width(top).height(bottom)
        .background(
            if (followStatus == "Follow") {
                ThemeColorProvider.current.followColor
            } else {
                ThemeColorProvider.current.followingColor
            }
        ).border(
            if (followStatus == "Follow") 0.dp else strokeWidth,
            ThemeColorProvider.current.borderColor,
            RoundedCornerShape(horizontalPadding)
        ).clickable {
            if (followStatus == "Follow") {
                AnalyticsTracker.trackClickEvent(
                    ClickEventAnalyticsData(buttonId = "w_vp_su", gameId = claimId, categoryId = title)
                )
                showcasePageViewModel.follow(claimId, token) { isSuccess ->
                    if (isSuccess == true) {
                        onFollowChange("Following")
                    }
                }
                // Optimistically switch the label before the request completes
                if (showAcion) {
                    onFollowChange("Following")
                }
            } else {
                // Unfollow logs under its own button id, mirroring the follow branch.
                AnalyticsTracker.trackClickEvent(
                    ClickEventAnalyticsData(buttonId = "w_vp_sf", gameId = claimId, categoryId = title)
                )
                showcasePageViewModel.unfollow(claimId, token) { isSuccess ->
                    if (isSuccess == true) {
                        onFollowChange("Follow")
                    }
                }
                if (showAcion) {
                    onFollowChange("Follow")
                }
            }
        }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = followStatus,
            color = if (followStatus == "Follow") {
                ThemeColorProvider.current.followTextColor
            } else {
                ThemeColorProvider.current.followingTextColor
            },
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
            lineHeight = 14.sp
        )
    }
}
