package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
	val flag: MutableState<Boolean>
) : () -> Unit {
	/**
	 * Calling this while the flag is already false changes nothing.
	 */
	override fun invoke() { flag.value = false }
}
