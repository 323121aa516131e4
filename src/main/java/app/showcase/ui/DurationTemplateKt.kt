/*
 * Renders a small centred text badge, a zeroed time by default, in one of two sizes picked by
 * isCompactMode, with an optional themed background inside rounded corners.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import theme.ThemeColorProvider

@Composable
fun DurationTemplate(
    isCompactMode: Boolean = false,
    text: String = "00:00:00",
    backGroundEnabled: Boolean = true
) {
    Box(
        modifier = Modifier.clip(RoundedCornerShape(4.dp)).height(
            if (isCompactMode) 24.dp else 16.dp
        ).then(
            if (backGroundEnabled) {
                Modifier.background(ThemeColorProvider.current.surfaceTint)
            } else {
                // A plain Modifier adds nothing, so the box stays transparent when
                // backGroundEnabled is false.
                Modifier
            }
        ).padding(
            if (isCompactMode) 8.dp else 6.dp,
            if (isCompactMode) 5.dp else 3.dp
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = ThemeColorProvider.current.onSurfaceTint,
            fontSize = if (isCompactMode) 12.sp else 8.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = if (isCompactMode) 14.sp else 10.sp
        )
    }
}
