/*
 * Supplies a fresh mutable Int state starting at 5, for use as a state initializer.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultCountState : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(5)
    }
}
