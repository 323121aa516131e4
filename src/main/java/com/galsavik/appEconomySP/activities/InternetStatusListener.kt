/*
 * Receives internet-status updates, logs each one under the activity's tag and copies only true
 * values into the shared state.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import session.SessionStore

class InternetStatusListener(
    val activity: ProgressiveStreaksActivity,
    val internetState: MutableState<Boolean>,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onInternetStatus(p1)
    }

    fun onInternetStatus(it: Boolean) {
        SessionStore.log(1, activity.tag, "internet status is: $it")
        // False is logged but never written, so a lost connection leaves the state unchanged.
        if (it) {
            internetState.value = it
        }
    }
}
