package com.galsavik.appEconomySP.activities

import f1.q1_2

internal class ResetFlagAction(
	val flag: q1_2<Boolean>
) : () -> Unit {
	/**
	 * Calling this while the flag is already false changes nothing.
	 */
	override fun invoke() { flag.value = false }
}
