/*
 * Boolean callback that sets the flag to true on a true input and ignores false.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

class TrueFlagSetter(private val flag: MutableState<Boolean>) : (Boolean) -> Unit
{
    override fun invoke(value: Boolean) {
        if(value)
            flag.value = value
    }
}
