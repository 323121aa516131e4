/*
 * Click action for a crown option: it stores its own index as the selected one, then reports that
 * index to onSelected with false.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CrownSelectionAction(
    val index: Int,
    val onSelected: (Int, Boolean) -> Unit,
    val selectedState: MutableState<Int>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        selectedState.value = index
        onSelected(index, false)
    }
}
