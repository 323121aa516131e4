package com.galsavik.appEconomySP.activities

import f1.q1_2

internal class CloseWebViewAction(
	val activity: WebViewActivity,
	val showDialog: q1_2<Boolean>
) : () -> Unit {
	/**
	 * The dialog flag is cleared first, then the activity finishes.
	 */
	override fun invoke() {
		showDialog.value = false
		activity.finish()
	}
}
