/*
 * Each call returns a new Int state starting at 0, not a shared instance.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TabStateZeroProvider : () -> MutableState<Int> {

    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
