/*
 * Draws the bar across the top of the player: a back arrow, the video title when not full screen,
 * and a settings button pushed to the far end. The back arrow acts directly on the hosting
 * Activity, either closing it or asking for portrait orientation. The settings tap logs an
 * analytics event and passes a settings-type bottom sheet request to the showcase view model,
 * which is left to show it. Padding and the title both depend on isFullScreen, so the same
 * composable serves both layouts.
 */
package app.player.controls

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.analytics.Analytics
import app.model.ClaimsResponseData
import app.showcase.viewmodel.ShowcasePageViewModel
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import theme.interBold

@Composable
internal fun PlayerTopControls(
    showcasePageViewModel: ShowcasePageViewModel,
    claimsResponseData: ClaimsResponseData,
    isFullScreen: Boolean
) {
    val context = LocalContext.current
    // The composable must run inside an Activity context; any other Context makes this cast throw.
    val activity = context as Activity
    // Full screen uses tighter insets: no start padding, 12 dp on top and 16 dp at the end,
    // against 16, 21 and 24 dp otherwise.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = if (isFullScreen) 0.dp else 16.dp,
                top = if (isFullScreen) 12.dp else 21.dp,
                end = if (isFullScreen) 16.dp else 24.dp
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // In full screen the tap finishes the Activity outright; otherwise it only requests
            // user portrait, leaving the Activity running.
            IconButton(
                onClick = {
                    if (isFullScreen) {
                        activity.finish()
                    } else {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    }
                },
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .size(24.dp),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_back),
                        "Back Button",
                        tint = Color.White
                    )
                }
            )
            if (!isFullScreen) {
                // Titles longer than 30 characters are cut to their first 30 plus "...", so a
                // 45-character title shows as 33 characters.
                Text(
                    text = if (claimsResponseData.title.length > 30) {
                        claimsResponseData.title.take(30) + "..."
                    } else {
                        claimsResponseData.title
                    },
                    color = Color.White,
                    fontFamily = interBold,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            }
            // Weight 1f makes this Box fill whatever width the back button and title leave, and
            // CenterEnd then pins the settings icon to the right edge.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The analytics event is sent before the view model receives the request; the
                // whole claimsResponseData goes into the sheet content.
                IconButton(
                    onClick = {
                        Analytics.sendVODAnalytics(
                            claimsResponseData,
                            "w_vpop_st"
                        )
                        showcasePageViewModel.setFollowStatus(
                            BottomSheetContent(
                                claimsResponseData = claimsResponseData,
                                bottomSheetContentType = BottomSheetContentType.SETTINGS
                            )
                        )
                    },
                    modifier = Modifier.size(32.dp),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.player_settings),
                            "Player Settings Button",
                            tint = Color.White
                        )
                    }
                )
            }
        }
    }
}
