/*
 * Text-change callback that writes each new string straight into the state.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

internal class StringStateSetter(
	val textState: MutableState<String>
) : (String) -> Unit {
	override fun invoke(it: String) {
		textState.value = it
	}
}
