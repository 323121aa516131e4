/*
 * One-way latch: true sets the flag and false is ignored, so nothing here resets it.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

internal class SetFlagIfTrueHandler(
	val flag: MutableState<Boolean>
) : (Boolean) -> Unit {
	override fun invoke(booleanValue: Boolean) { if (booleanValue) { flag.value = booleanValue } }
}
