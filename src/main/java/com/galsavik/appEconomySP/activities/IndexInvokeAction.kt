/*
 * Binds a fixed index to an Int callback, giving a no-argument action.
 */
package com.galsavik.appEconomySP.activities

class IndexInvokeAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
