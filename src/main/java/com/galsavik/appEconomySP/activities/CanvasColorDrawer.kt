package com.galsavik.appEconomySP.activities

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasColorDrawer(
	private val color: Long
): (DrawScope) -> Unit {
	/**
	 * Fills a circle at the draw area's center, radius half its smaller side.
	 */
	override fun invoke(drawScope: DrawScope) {
		// color holds the packed value of a Compose Color
		drawScope.drawCircle(
			color = Color(color.toULong())
		)
	}
}
