/*
 * Renders a medium-sized description row for one claim: on the left, a weighted text column with
 * the title, the channel name and a line holding a viewer or view count, a Separator and the
 * formatted creation date; on the right, a kebab icon. The saved theme preference picks only the
 * icon drawable, while all text colours come from ThemeColorProvider.current. Tapping the icon
 * first records an analytics click and then hands the claim to
 * ShowcasePageViewModel.setFollowStatus as a VIDEO bottom-sheet item.
 */
package app.showcase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

import app.model.ClaimsResponseData
import app.showcase.viewmodel.ShowcasePageViewModel
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import app.analytics.ClickEventAnalyticsData
import analytics.AnalyticsTracker
import theme.ThemeColorProvider
import theme.ThemeMode
import theme.AppTypography
import app.sdk.R
import app.sdk.util.BaseUtils
import app.sdk.util.PreferencesStore
import app.status.isLiveStatus as isLive

@Composable
fun ViewTypeDescriptionMedium(
    claimsResponseData: ClaimsResponseData,
    showcasePageViewModel: ShowcasePageViewModel
) {
    val context = LocalContext.current
    // The preference is read on each recomposition under the "SDKTheme" key, and only the kebab
    // drawable choice below depends on the result.
    val currentTheme = PreferencesStore.getString(context, "SDKTheme")

    // Any value other than "LIGHT" falls back to the dark theme
    val themeMode: ThemeMode = when (currentTheme) {
        "LIGHT" -> ThemeMode.LIGHT
        "DARK" -> ThemeMode.DARK
        else -> ThemeMode.DARK
    }
    val titleStyle = TextStyle(
        color = ThemeColorProvider.current.mediumTitleText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.fontFamily,
        lineHeight = 14.sp
    )
    // One subtitle style is shared by the channel name, the count and the date, so all three keep
    // the same colour, size and line height.
    val subTitleStyle = TextStyle(
        color = ThemeColorProvider.current.mediumSubTitleText,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.fontFamily,
        lineHeight = 11.sp
    )
    Row(modifier = Modifier.padding(start = 16.dp)) {
        // Row measures weighted children after the unweighted icon box, so this column gets all
        // the width the icon leaves over and long text cannot push the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The title stops at two lines and ends in an ellipsis; the channel name below has no
            // maxLines, so it can wrap freely.
            Text(
                text = claimsResponseData.title,
                style = titleStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Text(
                text = claimsResponseData.signingChannel.name,
                style = subTitleStyle,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Live items show current viewers, others the total view count
                val viewCount = if (isLive(claimsResponseData.statusV1)) {
                    // With viewersCount null the text is the literal "0 watching"; otherwise the
                    // number goes through BaseUtils.formatCount and the suffix is appended after
                    // it.
                    claimsResponseData.viewersCount?.let {
                        BaseUtils.formatCount(it) + " watching"
                    } ?: "0 watching"
                } else {
                    // Not-live items never look at viewersCount; only viewCount is formatted and
                    // given the " views" suffix.
                    BaseUtils.formatCount(claimsResponseData.viewCount) + " views"
                }
                Text(
                    text = viewCount,
                    style = subTitleStyle,
                )
                Separator()
                Text(
                    text = BaseUtils.formatDate(claimsResponseData.createdAt),
                    style = subTitleStyle,
                )
            }
        }

        // The box fills the height the row gives it and aligns its content to the end, so the icon
        // sits at the right edge and is centred vertically.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Image(
                painter = if (themeMode == ThemeMode.DARK) {
                    painterResource(id = R.drawable.ic_kebab_dark)
                } else {
                    painterResource(id = R.drawable.ic_kebab_light)
                },
                contentDescription = "Kebab icon",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .clickable {
                        // The analytics event is sent first on the same tap, using the same
                        // identifier string as the small variant.
                        AnalyticsTracker.trackClickEvent(ClickEventAnalyticsData("w_hmvl_vi_v3"))
                        // The full claimsResponseData, tagged BottomSheetContentType.VIDEO, goes
                        // to the view model; this composable holds no state of its own.
                        showcasePageViewModel.setFollowStatus(BottomSheetContent(claimsResponseData = claimsResponseData, bottomSheetContentType = BottomSheetContentType.VIDEO))
                    },
                alignment = Alignment.Center
            )
        }
    }
}
