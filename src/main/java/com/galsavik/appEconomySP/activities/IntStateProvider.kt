/*
 * Creates a new MutableState<Int> seeded with the constructor's value each time it is invoked.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

class IntStateProvider(private val value: Int) : Function0<MutableState<Int>> {
    override fun invoke(): MutableState<Int> = mutableStateOf(value)
}
