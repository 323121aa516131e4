/*
 * Renders a compact claim row whose width is set by the caller: a NetworkImage, a column with a
 * one-line title and a one-line subtitle, and a small kebab icon. Unlike the medium variant, the
 * title and subtitle arrive as plain strings, and claimsResponseData is used only when the icon is
 * tapped. The theme preference picks the icon drawable, and the text colours come from
 * ThemeColorProvider.current. A tap records an analytics click and then passes the claim to
 * ShowcasePageViewModel.setFollowStatus as a VIDEO bottom-sheet item.
 */
package app.showcase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import app.sdk.util.PreferencesStore

/**
 * imageSize is read as dp and fixes the width of the whole row, not only of an image; imageUrl
 * goes to NetworkImage unchanged.
 */
@Composable
fun ViewTypeDescriptionSmall(
    imageSize: Int,
    imageUrl: String,
    title: String,
    subTitle: String,
    claimsResponseData: ClaimsResponseData,
    showcasePageViewModel: ShowcasePageViewModel
) {
    val context = LocalContext.current
    // The "SDKTheme" preference is read again on each recomposition, and only the choice of kebab
    // drawable depends on it.
    val currentTheme = PreferencesStore.getString(context, "SDKTheme")

    // Any value other than "LIGHT" falls back to the dark theme
    val themeMode: ThemeMode = when (currentTheme) {
        "LIGHT" -> ThemeMode.LIGHT
        "DARK" -> ThemeMode.DARK
        else -> ThemeMode.DARK
    }

    // Example: with imageSize 160 the row is 160 dp wide. If the image takes 24 dp and the icon 16
    // dp, the column has 120 dp left, and after its 8 dp and 6 dp padding the text gets 106 dp.
    Box(
        modifier = Modifier
            .width(imageSize.dp)
            .padding(vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NetworkImage(imageUrl, 24.dp)

            // weight(1f) makes the column take whatever width the image and icon box leave, so the
            // two texts shrink or ellipsize rather than push the icon out.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 0.dp, end = 6.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // Both texts are capped at one line with an ellipsis, where the medium variant
                // allows the title two lines.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColorProvider.current.smallTitleText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.fontFamily,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The subtitle uses Light weight and a 10 sp size, set inline here rather than
                // through a shared TextStyle.
                Text(
                    text = subTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColorProvider.current.smallSubTitleText,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppTypography.fontFamily,
                    lineHeight = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            Box(
                modifier = Modifier.wrapContentSize()
            ) {
                // At 16 dp this icon is smaller than the 24 dp one in the medium row, while it
                // uses the same drawables and the same theme check.
                Image(
                    painter = if (themeMode == ThemeMode.DARK) {
                        painterResource(id = R.drawable.ic_kebab_dark)
                    } else {
                        painterResource(id = R.drawable.ic_kebab_light)
                    },
                    contentDescription = "Kebab icon",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                        .clickable {
                            // The click event comes before the view model call and carries the
                            // same identifier as in ViewTypeDescriptionMedium, so the two layouts
                            // are not told apart by this event.
                            AnalyticsTracker.trackClickEvent(ClickEventAnalyticsData("w_hmvl_vi_v3"))
                            // The claim passed here is the claimsResponseData parameter, not the
                            // title or subTitle strings shown above.
                            showcasePageViewModel.setFollowStatus(BottomSheetContent(claimsResponseData = claimsResponseData, bottomSheetContentType = BottomSheetContentType.VIDEO))
                        },
                    alignment = Alignment.Center
                )
            }
        }
    }
}
