/*
 * Marks submission finished by clearing the submitting flag, then setting the done flag.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

internal class ToggleFlagsAction(
	val isSubmitting: MutableState<Boolean>,
	val isDone: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		isSubmitting.value = false
		isDone.value = true
	}
}
