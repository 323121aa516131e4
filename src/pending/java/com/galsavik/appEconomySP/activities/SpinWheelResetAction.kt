package com.galsavik.appEconomySP.activities

import f1.q1_2
import app.account.RewardAccount

internal class SpinWheelResetAction(
	val selectedItem: q1_2<RewardAccount?>,
	val showDialog: q1_2<Boolean>,
	val isLoading: q1_2<Boolean>,
	val showResult: q1_2<Boolean>
) : (Boolean) -> Unit {
	/**
	 * The Boolean argument is ignored: every call clears the selection and loading, then shows the
	 * result.
	 */
	override fun invoke(value: Boolean) {
		showDialog.value = false
		selectedItem.value = null
		isLoading.value = false
		showResult.value = true
	}
}
