/*
 * Draws a circle in one fixed color, using the draw scope's default center and radius.
 */
package aesp

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object CanvasDotDrawerA : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        p1.drawCircle(
            color = Color(4291535610)
        )
    }
}
