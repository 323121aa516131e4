/*
 * Creates a new Boolean MutableState that starts at true on every invoke.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

object TrueStateProvider : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
