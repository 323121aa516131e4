package app.economy.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Spin wheel slice: draws an arc and puts the content inside it
// sweepAngle is the size of the slice's square (the wheel's radius from SpinWheel); strokeWidth
// is the angle the arc sweeps.
@Composable
internal fun spinWheelSlice(
    modifier: Modifier = Modifier,
    sweepAngle: Dp,
    brush: Brush,
    strokeWidth: Float,
    content: @Composable () -> Unit,
) {
    val sliceModifier = modifier.size(sweepAngle)
    Box(sliceModifier) {
        val canvasModifier = Modifier.size(sweepAngle)
        // The draw lambda is rebuilt only on first composition or when brush or strokeWidth
        // changes.
        val drawSlice = remember(brush, strokeWidth) {
            // The arc sweeps strokeWidth degrees, centred on the top of the canvas. For example,
            // strokeWidth 30 draws from -105° to -75°.
            val newSlice: DrawScope.() -> Unit = {
                drawArc(
                    brush = brush,
                    startAngle = -90.0f - strokeWidth / 2,
                    sweepAngle = strokeWidth,
                    useCenter = true,
                )
            }
            newSlice
        }

        Canvas(canvasModifier, drawSlice)

        // The content box sits inside the slice with 10dp of top padding.
        val paddedModifier = Modifier.align(Alignment.TopCenter).padding(top = 10.dp)

        Box(paddedModifier) {
            content()
        }
    }
}
