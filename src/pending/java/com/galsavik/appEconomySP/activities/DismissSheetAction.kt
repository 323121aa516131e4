package com.galsavik.appEconomySP.activities

import androidx.compose.ui.platform.v2_2

internal class DismissSheetAction(
	val sheet: v2_2?
) : (y0.x_2) -> Unit {
	/**
	 * A null sheet makes this a no-op; the receiver is ignored.
	 */
	override fun invoke(receiver: y0.x_2) { sheet?.hide() }
}
