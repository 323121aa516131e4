/*
 * Function object that logs each internet status report under the spin wheel activity's tag.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import session.SessionStore

class SpinWheelInternetStatusHandler(
    private val activity: SpinWheelActivity,
    private val loadingState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onInternetStatus(p1)
    }

    fun onInternetStatus(p1: Boolean) {
        SessionStore.log(1, 
            activity.logTag, "internet status is: " + p1
        )
        // Only a true status is written to loadingState; false leaves the state at its previous
        // value.
        if(p1) {
            SpinWheelActivity.SpinWheelScreenContent.setFlag(loadingState, p1)
        }
    }
}
