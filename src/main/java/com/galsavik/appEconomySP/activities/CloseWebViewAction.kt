/*
 * Closes the web view screen by hiding the dialog state, then finishing the activity.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

internal class CloseWebViewAction(
	val activity: WebViewActivity,
	val showDialog: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		showDialog.value = false
		activity.finish()
	}
}
