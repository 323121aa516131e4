/*
 * Action that sets the given Boolean state back to false; repeated calls leave it false.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val flag: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        CrownsActivity.DEFAULT_TAB_INDEX
        flag.value = false
    }
}
