/*
 * Renders the text row under a video card: the channel avatar, then the title, channel, audience
 * count and date, optional tags, and a kebab menu icon. The theme saved under "SDKTheme" picks the
 * kebab drawable. The live status of the claim picks between a watcher count and a view count.
 * Tapping the kebab records an analytics click and then asks ShowcasePageViewModel to open a video
 * bottom sheet for this claim.
 */
package app.showcase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R
import app.model.ClaimsResponseData
import app.showcase.viewmodel.ShowcasePageViewModel
import app.analytics.ClickEventAnalyticsData
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import analytics.AnalyticsTracker
import app.status.isLiveStatus
import app.sdk.util.BaseUtils
import app.sdk.util.PreferencesStore as PrefUtils

import theme.LocalAppColors
import theme.ThemeMode
import theme.AppTypography

@Composable
fun ViewTypeDescriptionLarge(
    width: Int,
    claimsResponseData: ClaimsResponseData,
    showcasePageViewModel: ShowcasePageViewModel,
    isVisible: Boolean = true,
    isCompact: Boolean = false,
    maxLines: Int = 2
) {
    val sdkTheme =
        PrefUtils.getString(
            LocalContext.current,
            "SDKTheme"
        )
    // Only the exact string "LIGHT" selects the light theme. A missing value or any other value
    // falls back to dark.
    val theme = if (sdkTheme == "LIGHT") ThemeMode.LIGHT else ThemeMode.DARK

    val channelThumbnailUrl = claimsResponseData.signingChannel.thumbnailUrl

    val titleStyle = TextStyle(
        color = LocalAppColors.current.textWhite000,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.fontFamily,
        lineHeight = 16.sp
    )

    val descriptionStyle = TextStyle(
        color = LocalAppColors.current.grayTextOnDarkTheme,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.fontFamily,
        lineHeight = 18.sp
    )

    // In compact mode the row fills its parent and adds horizontal padding, and the width argument
    // is ignored. Otherwise the row is exactly width dp wide with only vertical padding.
    val rootModifier = if (isCompact) {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    } else {
        Modifier
            .width(width = width.dp)
            .padding(vertical = 12.dp)
    }

    // SpaceBetween keeps the avatar at the start and the kebab icon at the end. The weighted
    // column in between takes all the leftover width.
    Row(
        modifier = rootModifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Channel icon
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            ChannelAvatar(channelThumbnailUrl, 32.dp)
        }

        // Title, channel name, view count and date
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {

            // Long titles are cut with an ellipsis after maxLines lines, which is two by default.
            Text(
                text = claimsResponseData.title,
                maxLines = maxLines,
                style = titleStyle,
                overflow = TextOverflow.Ellipsis
            )

            // Each of the three texts in this line is capped at 100dp, so one long value cannot
            // push the others off the row.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = claimsResponseData.signingChannel.name,
                    modifier = Modifier.widthIn(min = 0.dp, max = 100.dp),
                    style = descriptionStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                DotSeparator()
                // For live items a null viewersCount shows "0 watching". Otherwise the count goes
                // through BaseUtils.formatCount as a Long.
                Text(
                    text = if (isLiveStatus(claimsResponseData.statusV1)) {
                        claimsResponseData.viewersCount?.let { "${BaseUtils.formatCount(it.toLong())} watching" }
                            ?: "0 watching"
                    } else {
                        "${BaseUtils.formatCount(claimsResponseData.viewCount)} views"
                    },
                    modifier = Modifier.widthIn(min = 0.dp, max = 100.dp),
                    style = descriptionStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                DotSeparator()


                // Unlike the two texts before it, this one sets no overflow, so a date wider than
                // 100dp is clipped without an ellipsis.
                Text(
                    text = BaseUtils.formatDate(claimsResponseData.createdAt),
                    modifier = Modifier.widthIn(min = 0.dp, max = 100.dp),
                    style = descriptionStyle,
                    maxLines = 1
                )

            }

            // Up to three tags
            if (isVisible) {
                // The isVisible flag hides only this tag row. With fewer than three tags, only
                // those present are shown, and an empty list leaves an empty row.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    for (tag in claimsResponseData.tags.take(3)) {
                        TagChip(Modifier.padding(vertical = 4.dp), tag)
                    }
                }
            }
        }

        Image(
            painter = if (theme == ThemeMode.DARK) painterResource(id = R.drawable.ic_v3_menu_kabab_icon_dark) else painterResource(
                id = R.drawable.ic_v3_menu_kabab_icon_light
            ),
            contentDescription = "Kebab icon",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .clickable {
                    // The click event is recorded before the bottom sheet is requested, so the
                    // analytics call runs even if opening the sheet changes the screen.
                    AnalyticsTracker.trackClickEvent(
                        ClickEventAnalyticsData(
                            buttonId = "w_hmvl_vi_v3"
                        )
                    )
                    // The sheet receives the full claim together with the VIDEO type, so it knows
                    // which item and which menu to show.
                    showcasePageViewModel.showBottomSheet(
                        BottomSheetContent(
                            claimsResponseData = claimsResponseData,
                            bottomSheetContentType = BottomSheetContentType.VIDEO
                        )
                    )
                },
            alignment = Alignment.Center
        )
    }
}
