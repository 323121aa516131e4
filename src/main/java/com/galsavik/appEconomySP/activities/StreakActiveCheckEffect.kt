/*
 * Suspending check that does work only while pendingCheck is true and streakResponse holds a
 * value. It copies the current streak day from streakData onto the activity and logs it along with
 * that day's card status. When the card's status is "Active", it clears the pending flag and calls
 * onStreakActive with the context and the activity's policyIdOf. The gate reads streakResponse,
 * but the day and cards come from streakData, so both must be filled for the callback to run.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.DayStreaksResponse
import session.SessionStore

class StreakActiveCheckEffect(
    private val pendingCheck: MutableState<Boolean>,
    private val streakResponse: State<DayStreaksResponse?>,
    private val activity: ProgressiveStreaksActivity,
    private val streakData: MutableState<DayStreaksResponse?>,
    private val onStreakActive: (Context, String) -> Unit,
    private val context: Context
){
    suspend operator fun invoke()
    {
        if (pendingCheck.value && streakResponse.value != null) {
            activity.currStreakLength = streakData.value?.streakSummary?.currentDay
            SessionStore.log(0, activity.logTag, "currStreakLength ${activity.currStreakLength}")
            // The streak length is 1-based, the card list is 0-based
            SessionStore.log(
                0,
                activity.logTag,
                "test ${
                    activity.currStreakLength?.let {
                        streakData.value?.streakCardDetails?.get(it - 1)?.streakStatus
                    }
                }"
            )
            if (activity.currStreakLength?.let {
                    // Day 3 selects card index 2. A null day, card list or status makes the
                    // comparison false, which leaves the check pending for a later run.
                    streakData.value?.streakCardDetails?.get(it - 1)?.streakStatus
                } == "Active") {
                // Clearing the flag before the callback makes later runs skip the block, so
                // onStreakActive fires once per pending check.
                pendingCheck.value = false
                onStreakActive(context, activity.policyIdOf)
            }

        }
    }
}
