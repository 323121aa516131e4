/*
 * Function object that logs each internet status report under the quiz activity's tag.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import session.SessionStore

class QuizInternetStatusHandler(
    private val activity: QuizActivity,
    private val loadingState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onInternetStatus(p1)
    }

    fun onInternetStatus(p1: Boolean) {
        SessionStore.log(1, 
            activity.tag, "internet status is: " + p1
        )
        // Only a true status is written to loadingState; a false status leaves the state at its
        // previous value.
        if(p1) {
            QuizActivity.QuizScreenContent.setBooleanState(loadingState, p1)
        }
    }
}
