/*
 * Logs at level 3 when the wheel reports a finished spin; it changes no state.
 */
package com.galsavik.appEconomySP.activities

import session.SessionStore

class SpinWheelSpinFinishedCallback(
    val activity: SpinWheelActivity
) : () -> Unit {
    override fun invoke() {
        SessionStore.log(3, activity.logTag, "SpinWheelComponent onSpinFinished")
    }
}
