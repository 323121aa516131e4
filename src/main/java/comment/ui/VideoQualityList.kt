/*
 * Renders the video quality picker shown in a bottom sheet. modalBottomSheetList supplies a fixed
 * set of options and keeps the current choice in remembered state, then hands both to
 * videoQualityList. videoQualityList draws a title and one qualityListItem per option. Tapping a
 * row sends the quality up to modalBottomSheetList, which updates its local choice and forwards it
 * to the caller, and the sheet is then asked to close.
 */
package comment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.ThemeColorProvider
import theme.ThemeMode
import app.economy.ui.mediumFont
import app.sdk.R
import app.sdk.util.PreferencesStore

/**
 * Video quality selection menu
 * Shows a title followed by one row for each of the given qualities
 */
@Composable
fun videoQualityList(
    videoQuality: List<String>,
    selectedQuality: String,
    onQualitySelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // navigationBarsPadding keeps the last row clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
    ) {
        // Title
        Text(
            text = stringResource(R.string.video_quality),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = mediumFont,
            color = ThemeColorProvider.current.onSurface,
            modifier = Modifier
                .padding(5.dp)
                .align(Alignment.Start)
        )

        // Quality options
        videoQuality.forEachIndexed { index, quality ->
            qualityListItem(
                videoQuality = quality,
                selectedQuality = selectedQuality,
                onQualitySelected = { onQualitySelected(it) },
                onDismissRequest = onDismissRequest,
                isLast = index == videoQuality.lastIndex
            )
        }
    }
}

/**
 * Individual quality item
 */
@Composable
fun qualityListItem(
    videoQuality: String,
    selectedQuality: String,
    onQualitySelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
    isLast: Boolean
) {
    // The theme name is read from preferences under "SDKTheme" on every composition of every row,
    // not once for the whole list.
    val themeName = PreferencesStore.getString(
        LocalContext.current,
        "SDKTheme"
    )
    // Only a stored value equal to the LIGHT enum name selects the light theme. Any other stored
    // value falls through to DARK.
    val themeMode = when (themeName) {
        ThemeMode.LIGHT.name -> ThemeMode.LIGHT
        else -> ThemeMode.DARK
    }

    Column {
        // The two padding calls add up to 24dp horizontally and 16dp vertically. Because they come
        // before clickable, that margin lies outside the tappable area.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The selection is reported before the dismiss request, so the caller already
                    // holds the new quality when the sheet closes.
                    onQualitySelected(videoQuality)
                    onDismissRequest()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Quality text
            Text(
                text = "$videoQuality${if (videoQuality.contains("Auto")) "" else "p"}",
                fontFamily = mediumFont,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                color = if (videoQuality == selectedQuality) {
                    ThemeColorProvider.current.primary
                } else {
                    // Unselected text uses plain white or black chosen from the stored theme,
                    // while selected text takes the provider's primary color.
                    if (themeMode == ThemeMode.DARK) Color.White else Color.Black
                }
            )

            // The weighted spacer takes up the leftover width, which pushes the checkmark to the
            // row's end edge.
            Spacer(modifier = Modifier.weight(1f))

            // Checkmark for selected
            if (videoQuality == selectedQuality) {
                // The checkmark appears only when the row's string exactly equals selectedQuality,
                // so both must use the same bare form, such as "720".
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Selected",
                    tint = ThemeColorProvider.current.primary
                )
            }
        }

        // Divider
        if (!isLast) {
            // The isLast flag from videoQualityList leaves out the divider under the final row.
            Divider(
                modifier = Modifier
                    .height(1.dp),
                color = ThemeColorProvider.current.surface
            )
        }
    }
}

/**
 * Quality list shown in the modal bottom sheet, offering Auto, 720p, 480p, 360p and 240p
 */
@Composable
fun modalBottomSheetList(
    onQualitySelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
    newQualitySelected: String
) {
    // The options are stored without a unit, and the "p" is added only for display. For example,
    // "720" is shown as "720p", while "Auto" is shown unchanged because it contains "Auto".
    val quality = listOf("Auto", "720", "480", "360", "240")
    // newQualitySelected only seeds this state. remember has no keys, so the local choice survives
    // recompositions and later changes to the parameter do not reset it.
    var selectedQuality by remember { mutableStateOf(newQualitySelected) }

    videoQualityList(
        videoQuality = quality,
        selectedQuality = selectedQuality,
        onQualitySelected = {
            selectedQuality = it
            onQualitySelected(it)
        },
        onDismissRequest = onDismissRequest
    )
}
