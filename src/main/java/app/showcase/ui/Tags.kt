/*
 * Draws a short text label as a small rounded chip on a brighter surface, using the theme's muted
 * text colour and the Dosis font.
 */
package app.showcase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.ThemeColorProvider
import theme.DosisFontFamily

@Composable
fun Tags(modifier: Modifier = Modifier, tagString: String) {
    // Clip comes before background so the fill takes the rounded corners, and padding applied last
    // insets the text inside the filled area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(ThemeColorProvider.current.surfaceBrighter)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // One line with ellipsis keeps a long tag from growing the chip vertically, and it cuts
        // off only when the caller's modifier bounds the width.
        Text(
            text = tagString,
            color = ThemeColorProvider.current.textMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = DosisFontFamily,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
