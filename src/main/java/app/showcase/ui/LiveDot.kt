package app.showcase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The round dot before a "LIVE" label, of the given colour and diameter.
 */
@Composable
fun LiveDot(color: Color, size: Dp) {
    Box(Modifier.size(size).background(color, CircleShape))
}
