/*
 * Renders one showcase list item as a horizontal row with three parts: a channel icon, a text
 * column, and a kebab icon. The text column shows the claim title, a meta line (shortened channel
 * title, audience count and creation date) and, optionally, up to three tags. A theme string read
 * from preferences chooses only which kebab drawable is shown. Tapping the kebab logs a click
 * event and then asks the view model to open a bottom sheet for this claim as VIDEO content.
 */
package app.showcase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import analytics.AnalyticsTracker
import app.analytics.ClickEventAnalyticsData
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import app.model.ClaimsResponseData
import app.sdk.util.BaseUtils
import app.sdk.util.PreferencesStore
import app.showcase.viewmodel.ShowcasePageViewModel
import app.status.isLiveStatus as isLiveStream
import theme.AppFontFamily
import theme.ThemeColorProvider
import theme.ThemeMode

/**
 * The height argument sets the row's width in dp, not its height. maxLines limits only the claim
 * title, and showTags turns the tag row on or off.
 */
@Composable
fun ShowcaseCard(
    height: Int,
    claimsResponseData: ClaimsResponseData,
    showcasePageViewModel: ShowcasePageViewModel,
    showTags: Boolean = true,
    maxLines : Int = 2,
) {
    // Keyed on the claim, so it is recomputed only when a different claim is passed. Titles longer
    // than 12 characters become their first 12 characters plus "...". For example, a 15-character
    // title shows 12 characters and the ellipsis, while a 12-character title is left unchanged.
    val truncatedTitle by remember(claimsResponseData) {
        derivedStateOf {
            claimsResponseData.signingChannel.title.let {
                if (it.length > 12) it.substring(0, 12) + "..." else it
            }
        }
    }
    // The preference is read on every recomposition. Any value other than "LIGHT", including a
    // missing one, falls back to DARK.
    val theme = PreferencesStore.getValue(LocalContext.current, "SDKTheme")
    val themeMode = when (theme) {
        "LIGHT" -> ThemeMode.LIGHT
        "DARK" -> ThemeMode.DARK
        else -> ThemeMode.DARK
    }
    val channelName = claimsResponseData.signingChannel.name

    val titleStyle = TextStyle(
        color = ThemeColorProvider.current.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFontFamily,
        lineHeight = 14.sp
    )
    val subTitle = TextStyle(
        color = ThemeColorProvider.current.secondary,
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily,
        lineHeight = 18.sp
    )

    Row(
       modifier = Modifier.width(height.dp)
    ){
        Box(
            modifier = Modifier
                .padding(top = 3.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.Center
        ){
            channelIcon(
                channelName = channelName,
                sizeDp = 24.dp
            )
        }
        // weight(1f) gives this column whatever width is left after the 24 dp icon and the 16 dp
        // kebab, so long titles wrap or ellipsize instead of pushing the kebab out of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = claimsResponseData.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = titleStyle
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each meta item is capped at 100 dp, so one long value cannot take over the whole
                // meta line.
                Text(
                    text =  truncatedTitle,
                    modifier = Modifier.widthIn(min = 0.dp, max = 100.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subTitle)
                circularDot(
                    size = 2.dp,
                )
                // For live claims this shows watchTime as "… watching", and a null watchTime
                // becomes "0 watching". All other claims show viewCount as "… views", and both
                // counts go through BaseUtils.formatCount.
                Text(
                    text = if (isLiveStream(claimsResponseData.valueType)) claimsResponseData.watchTime?.let { BaseUtils.formatCount(it.toLong()) + " watching" } ?: "0 watching" else BaseUtils.formatCount(claimsResponseData.viewCount) + " views",
                    modifier = Modifier.widthIn(min = 0.dp, max = 100.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                   style = subTitle)

                circularDot(
                    size = 2.dp,
                )
                // No overflow is set here, so a date wider than 100 dp is clipped rather than
                // ellipsized.
                Text(
                    text = BaseUtils.formatDate(claimsResponseData.createdAt),
                    modifier = Modifier.widthIn(min = 0.dp, max = 100.dp),
                    maxLines = 1,
                    style = subTitle)
            }
            if (showTags) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Only the first three tags are drawn. An empty tag list still leaves an empty
                    // row in the column while showTags is true.
                    claimsResponseData.tags.take(3).forEach { Tag(Modifier.padding(vertical = 4.dp), it) }
                }
            }
        }
        Image(
            painter = if (themeMode == ThemeMode.DARK) painterResource(R.drawable.ic_kebab_dark) else painterResource(R.drawable.ic_kebab_light),
            contentDescription = "Kebab icon",
            modifier = Modifier
                .size(16.dp)
                .clickable {
                    // The analytics event is sent before the bottom sheet request, so every tap is
                    // logged even if opening the sheet does nothing.
                    AnalyticsTracker.trackClickEvent(
                        ClickEventAnalyticsData("w_hmvl_vi_v3")
                    )
                    showcasePageViewModel.openBottomSheet(
                        BottomSheetContent(claimsResponseData, bottomSheetContentType = BottomSheetContentType.VIDEO)
                    )
                },
            alignment = Alignment.Center
        )
    }
}
