/*
 * Returns a fresh MutableState set to false on every invoke; nothing is cached between calls.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

object FalseFlagStateProvider : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
