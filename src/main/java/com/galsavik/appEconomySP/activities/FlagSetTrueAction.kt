/*
 * No-argument callback that sets the wrapped Boolean state to true each time it runs.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

class FlagSetTrueAction(private val flag: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        flag.value = true
    }
}
