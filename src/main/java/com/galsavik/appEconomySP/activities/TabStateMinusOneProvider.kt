/*
 * Each call returns a new Int state starting at -1, not a shared instance.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TabStateMinusOneProvider : () -> MutableState<Int> {

    override fun invoke(): MutableState<Int> {
        return mutableStateOf(-1)
    }
}
