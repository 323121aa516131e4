package com.galsavik.appEconomySP.activities

import f1.q1_2

internal class ToggleFlagsAction(
	val isSubmitting: q1_2<Boolean>,
	val isDone: q1_2<Boolean>
) : () -> Unit {
	/**
	 * Ends submission and marks completion together; nothing here resets isDone.
	 */
	override fun invoke() {
		isSubmitting.value = false
		isDone.value = true
	}
}
