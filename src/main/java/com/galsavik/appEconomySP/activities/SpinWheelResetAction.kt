/*
 * Resets the spin wheel the same way whatever Boolean it gets: closes the dialog, clears the
 * selected reward, stops loading and shows the result.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import app.account.RewardAccount

internal class SpinWheelResetAction(
	val selectedItem: MutableState<RewardAccount?>,
	val showDialog: MutableState<Boolean>,
	val isLoading: MutableState<Boolean>,
	val showResult: MutableState<Boolean>
) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		showDialog.value = false
		selectedItem.value = null
		isLoading.value = false
		showResult.value = true
	}
}
