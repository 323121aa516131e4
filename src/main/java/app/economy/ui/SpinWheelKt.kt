package app.economy.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp

@Composable
fun SpinWheel(
    modifier: Modifier = Modifier,
    items: List<SpinWheelItem>
) {
    BoxWithConstraints(modifier) {
        // Each slice gets an equal share, so 4 items give 90f. An empty list gives Infinity,
        // but then nothing is drawn.
        val angle = 360f / items.size
        // Uses the smaller of maxWidth and maxHeight, so the same radius works on either
        // axis.
        val radius = Dp(Math.min(maxWidth.value, maxHeight.value))

        // Each slice is rotated by its position times the slice angle.
        items.forEachIndexed { index, item ->
            spinWheelSlice(
                Modifier.rotate(index * angle),
                radius,
                item.colors,
                angle,
                item.content
            )
        }
    }
}
