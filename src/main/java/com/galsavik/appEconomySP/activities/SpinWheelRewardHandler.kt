/*
 * Handles the spin wheel's reward response: it stores the reward at once, then after a 3.1-second
 * delay on the main thread marks the spin stopped and opens the reward dialog.
 */
package com.galsavik.appEconomySP.activities

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import app.account.RewardAccount
import session.SessionStore

class SpinWheelRewardHandler(
    val activity: SpinWheelActivity,
    val rewardState: MutableState<RewardAccount?>,
    val hasSpinStop: MutableState<Boolean>,
    val showRewardDialog: MutableState<Boolean>,
) : Lambda<Unit>(1), (RewardAccount?) -> Unit {
    override fun invoke(p1: RewardAccount?) {
        onRewardReceived(p1)
    }

    fun onRewardReceived(rData: RewardAccount?) {
        SessionStore.log(1, activity.tag, "SpinWheelComponent reward response: $rData")
        // Written before the delay, and null is stored as well, so the dialog reads whatever
        // reward arrived when it opens 3100 ms later.
        rewardState.value = rData
        // The wheel stops and the reward dialog opens once the spin animation is over
        Handler(Looper.getMainLooper()).postDelayed({
            hasSpinStop.value = true
            showRewardDialog.value = true
        }, 3100L)
    }
}
