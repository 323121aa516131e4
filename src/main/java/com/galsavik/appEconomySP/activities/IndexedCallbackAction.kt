/*
 * Stores its value in the shared int holder, then passes index and value to the callback.
 */
package com.galsavik.appEconomySP.activities

import kotlin.jvm.internal.Ref

internal class IndexedCallbackAction(
	val holder: Ref.IntRef,
	val value: Int,
	val callback: (Int, Int) -> Unit,
	val index: Int
) : () -> Unit {
	override fun invoke() {
		holder.element = value
		callback(index, value)
	}
}
