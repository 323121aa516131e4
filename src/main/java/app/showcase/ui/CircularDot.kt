package app.showcase.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * A reusable composable function to draw a circular dot.
 *
 * It draws a circle of a specified color and diameter, padded by 4dp.
 *
 * @param color The color of the dot. Defaults to the app theme's dot color.
 * @param diameter The diameter of the dot.
 */
@Composable
fun CircularDot(
    color: Color = LocalAppColors.current.dot,
    diameter: Dp = 4.dp
) {
    // Padding comes before size, so the 4dp sits outside the dot. With defaults the dot takes a
    // 12dp square but the circle stays 4dp.
    Canvas(
        modifier = Modifier
            .padding(4.dp)
            .size(diameter)
    ) {
        drawCircle(color = color)
    }
}
