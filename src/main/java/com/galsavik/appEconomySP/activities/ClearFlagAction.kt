/*
 * No-argument callback that resets the wrapped Boolean state to false on every call.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {


    override fun invoke() {
        flag.value = false
    }
}
