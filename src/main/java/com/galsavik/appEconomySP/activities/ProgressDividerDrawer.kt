/*
 * Draws a vertical line down the horizontal center of the draw area, in a color passed as a Long.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressDividerDrawer (
    private val color : Long
): (DrawScope) -> Unit
{
    override fun invoke(drawScope: DrawScope) {
        val height = drawScope.size.height
        val centerX = drawScope.size.width / 2
        // The line spans the full height at x = width / 2, so a 40 px area puts it at x = 20; the
        // 12f stroke is in pixels, not dp.
        drawScope.drawLine(
            Color(color.toULong()),
            Offset(centerX, 0f),
            Offset(centerX, height),
            strokeWidth = 12f
        )
    }
}
