/*
 * Renders an expanded description panel for a video claim: a header with a "description" label and
 * a close button, a divider, then a scrolling list with channel info, title, stats and the
 * description body. A stored theme preference is read on each composition, and the shown code uses
 * it only to pick the close icon; every color comes from LocalThemeColors. Data flows one way from
 * claimsResponseData into text; the view model and token are only forwarded to
 * showChannelNameAndFollowing. The close button is the only control here, and it reports a layout
 * change to the listener.
 */
package comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ClaimsResponseData
import app.player.controls.VideoDescriptionMessage
import app.showcase.viewmodel.ShowcasePageViewModel
import listeners.VideoPlayerBottomLayoutListener
import sdk.R
import theme.LocalThemeColors
import theme.ThemeMode
import theme.primaryFontFamily
import app.sdk.util.BaseUtils
import app.sdk.util.PreferencesStore

/**
 * Stateless apart from the preference read, so recomposing with a new claimsResponseData simply
 * redraws every field from it.
 */
@Composable
fun VideoPlayerBottomDescriptionLayout(
    claimsResponseData: ClaimsResponseData,
    videoPlayerBottomLayoutListener: VideoPlayerBottomLayoutListener,
    showcasePageViewModel: ShowcasePageViewModel,
    token: String
) {
    // The key "SDKTheme" is read through the current Context on every recomposition, so a changed
    // preference takes effect only when this composable recomposes.
    val sdkTheme = PreferencesStore.getString(LocalContext.current, "SDKTheme")

    // Only the exact strings "LIGHT" and "DARK" are recognised; any other value, including a
    // different casing or a null result, falls to DARK, so the dark close icon is the default.
    val theme = when (sdkTheme) {
        "LIGHT" -> ThemeMode.LIGHT
        "DARK" -> ThemeMode.DARK
        else -> ThemeMode.DARK // Default fallback
    }
    // Column children without weights are measured in order, so the header and divider take their
    // natural height and the list below gets whatever height remains.
    Column {
        // Padding is on the start side only; the IconButton's own touch area supplies the spacing
        // at the end edge.
        Row(
            modifier = Modifier
                .background(LocalThemeColors.current.bgContainerPrimary())
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.description),
                color = LocalThemeColors.current.fontSecondary(),
                fontSize = 16.sp,
                lineHeight = 18.sp,
                fontFamily = primaryFontFamily(),
                fontWeight = FontWeight.SemiBold
            )
            // The weighted spacer absorbs all leftover width, which pins the close button to the
            // end of the row whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))

            // Closing does not hide anything here. It reports AdContainerSizes.NORMAL to the
            // listener, and the caller decides what to show instead.
            IconButton(onClick = { videoPlayerBottomLayoutListener.onLayoutTypeChanged(AdContainerSizes.NORMAL) }) {
                // In dark theme closeoffull_dark is drawn, otherwise closeoffull, so both
                // drawables must exist for the two modes.
                Image(
                    painter = painterResource(
                        id = if (theme == ThemeMode.DARK) R.drawable.closeoffull_dark else R.drawable.closeoffull,
                    ),
                    contentDescription = "close",
                    modifier = Modifier
                        .size(20.dp)
                )
            }
        }
        // A 1dp line in strokePrimary separates the fixed header from the scrolling content.
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp),
            color = LocalThemeColors.current.strokePrimary()
        )

        // Everything sits in a single item, so the list scrolls the whole block as one unit rather
        // than recycling parts of it.
        LazyColumn(
            modifier = Modifier
                .background(LocalThemeColors.current.bgBodyPrimary())
                .fillMaxSize()
        ) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                ) {
                    // This is the only place the view model and token are used in this composable;
                    // they are passed through unchanged.
                    showChannelNameAndFollowing(
                        claimsResponseData,
                        showcasePageViewModel,
                        token
                    )


                    // The title is limited to three lines; with the default overflow, any text
                    // beyond that is clipped rather than ellipsized.
                    Text(
                        claimsResponseData.title,
                        color = LocalThemeColors.current.fontPrimary(),
                        fontSize = 16.sp,
                        modifier = Modifier.padding(5.dp),
                        fontFamily = primaryFontFamily(),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 3
                    )

                    // Views, likes, category and published date
                    Row(
                        modifier = Modifier.padding(5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left stat column: each row pairs a semi-bold tertiary-colored label with
                        // a normal-weight primary-colored value, the same pattern as the right
                        // column.
                        Column {
                            Row {
                                Text(
                                    stringResource(R.string.views),
                                    color = LocalThemeColors.current.fontTertiary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.SemiBold
                                )
                                // The raw view count goes through BaseUtils.formatCount; likes
                                // below use the same formatter, so both counts render alike.
                                Text(
                                    BaseUtils.formatCount(claimsResponseData.viewCount),
                                    color = LocalThemeColors.current.fontPrimary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.Normal
                                )
                            }
                            Row {
                                Text(
                                    stringResource(R.string.likes),
                                    color = LocalThemeColors.current.fontTertiary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.SemiBold
                                )
                                Text(
                                    BaseUtils.formatCount(claimsResponseData.likes),
                                    color = LocalThemeColors.current.fontPrimary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                        // With a weighted child and a bounded width, the row spans the full width
                        // and the spacer takes the gap, so the category and date column sits at
                        // the end edge and SpaceBetween has no extra space to distribute.
                        Spacer(modifier = Modifier.weight(1f))
                        Column {
                            Row {
                                Text(
                                    stringResource(R.string.category),
                                    color = LocalThemeColors.current.fontTertiary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.SemiBold
                                )
                                // Long category names are cut to 10 characters
                                val category = claimsResponseData.categoryName?.name?.let {
                                    // The ellipsis is added before removePercentSigns runs, so the
                                    // formatter sees up to 13 characters. For example,
                                    // "Entertainment" becomes "Entertainm..." before formatting. A
                                    // null category or name shows an empty string.
                                    BaseUtils.removePercentSigns(if (it.length > 10) it.take(10) + "..." else it)
                                } ?: ""
                                // Shows the trimmed category, or nothing beside the label when the
                                // category or its name is missing.
                                Text(
                                    category,
                                    color = LocalThemeColors.current.fontPrimary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.Normal
                                )
                            }
                            Row {
                                Text(
                                    stringResource(R.string.published_on),
                                    color = LocalThemeColors.current.fontTertiary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.SemiBold
                                )
                                // createdAt is passed straight to BaseUtils.formatDate; the row
                                // has no fallback of its own for an unparseable or empty value.
                                Text(
                                    BaseUtils.formatDate(claimsResponseData.createdAt),
                                    color = LocalThemeColors.current.fontPrimary(),
                                    modifier = Modifier.padding(start = 5.dp, top = 2.dp),
                                    fontFamily = primaryFontFamily(),
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }

                    }

                    // A second "description" label heads the body inside the scrolling area, at
                    // 14sp and in primary color, unlike the 16sp secondary-colored header label
                    // above.
                    Text(
                        stringResource(R.string.description),
                        color = LocalThemeColors.current.fontPrimary(),
                        modifier = Modifier.padding(start = 5.dp, top = 15.dp),
                        fontFamily = primaryFontFamily(),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp
                    )

                    // The description body is handed to VideoDescriptionMessage, which decides how
                    // the text is rendered.
                    Column(modifier = Modifier.padding(start = 5.dp, top = 5.dp)) {
                        // The description is passed unchanged, with no trimming or length limit
                        // applied here, unlike the title and category.
                        VideoDescriptionMessage(
                            claimsResponseData.description
                        )
                    }
                }
            }
        }
    }
}
