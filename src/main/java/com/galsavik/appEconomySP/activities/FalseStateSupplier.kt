/*
 * Supplies a new Boolean state starting at false; each call returns a separate instance.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateSupplier : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
