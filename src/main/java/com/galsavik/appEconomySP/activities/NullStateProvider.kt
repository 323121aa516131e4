/*
 * Creates a new MutableState<Any?> that starts as null on each invoke.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

object NullStateProvider : Function0<MutableState<Any?>> {
    override fun invoke(): MutableState<Any?> = mutableStateOf(null)
}
