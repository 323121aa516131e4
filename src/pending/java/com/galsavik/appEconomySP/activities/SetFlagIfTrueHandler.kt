package com.galsavik.appEconomySP.activities

import f1.q1_2

internal class SetFlagIfTrueHandler(
	val flag: q1_2<Boolean>
) : (Boolean) -> Unit {
	/**
	 * Works as a one-way latch: false never clears the flag, and only true sets it.
	 */
	override fun invoke(booleanValue: Boolean) { if (booleanValue) { flag.value = booleanValue } }
}
