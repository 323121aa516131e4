/*
 * Supplies a new Boolean MutableState that starts at false; the object itself holds no state.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

object HiddenFlagStateProvider : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
