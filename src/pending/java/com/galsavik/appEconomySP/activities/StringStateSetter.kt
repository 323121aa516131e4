package com.galsavik.appEconomySP.activities

import f1.q1_2

internal class StringStateSetter(
	val textState: q1_2<String>
) : (String) -> Unit {
	/**
	 * Stores the text as given, with empty strings kept and not filtered.
	 */
	override fun invoke(it: String) {
		textState.value = it
	}
}
