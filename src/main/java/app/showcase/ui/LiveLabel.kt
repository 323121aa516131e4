/*
 * Draws a small rounded badge with the localized live text in uppercase, on the theme's live-label
 * background. A single flag picks one of two fixed sets of height, padding and text metrics, and
 * the badge has no state or interaction of its own.
 */
package app.showcase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.showcase.R

import theme.ThemeColorProvider
import theme.appFontFamily

import androidx.compose.ui.text.font.FontWeight

@Composable
fun LiveLabel(isCompact: Boolean) {
    // When isCompact is true the larger set is used: a 24.dp badge with 12.sp text. Otherwise it
    // is 16.dp with 8.sp text.
    val labelHeight: Dp = if (isCompact) 24.dp else 16.dp
    val paddingVertical: Dp = if (isCompact) 5.dp else 3.dp
    val paddingHorizontal: Dp = if (isCompact) 8.dp else 6.dp
    val textSize: TextUnit = if (isCompact) 12.sp else 8.sp
    val lineHeight: TextUnit = if (isCompact) 14.sp else 10.sp

    // Clip comes before background so the fill gets rounded corners, and padding comes after it so
    // the fill also covers the padding. The fixed height includes the vertical padding: 24 minus
    // 2×5 leaves 14.dp for the text, and 16 minus 2×3 leaves 10.dp, matching the line heights at
    // default font scale.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .height(labelHeight)
            .background(ThemeColorProvider.current.liveLabelBackground)
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.live).uppercase(),
            color = ThemeColorProvider.current.liveLabelText,
            fontSize = textSize,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight
        )
    }
}
