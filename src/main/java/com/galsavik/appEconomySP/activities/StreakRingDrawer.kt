/*
 * Draws a streak ring in two passes: a full 360 degree circle in color, then an arc in trackColor
 * covering the progress fraction.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class StreakRingDrawer(
    private val color: Long,
    private val strokeWidth: Float,
    private val progress: Float,
    private val trackColor: Long
) : (DrawScope) -> Unit
{

    override fun invoke(drawScope: DrawScope) {
        // The stroke width is taken in dp and converted to pixels with the scope's density, so
        // both arcs have the same thickness.
        drawScope.drawArc(
            Color(color.toULong()),
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(with(drawScope) { strokeWidth.dp.toPx() })
        )
        // A start angle of -90 begins at the top; progress 0.25 sweeps 90 degrees clockwise to the
        // right-hand side, drawn over the full circle.
        drawScope.drawArc(
            Color(trackColor.toULong()),
            startAngle = -90f,
            sweepAngle = progress * 360f,
            useCenter = false,
            style = Stroke(with(drawScope) { strokeWidth.dp.toPx() })
        )
    }
}
