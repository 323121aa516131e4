/*
 * Starts a reward request for the web view's event, or closes the activity when there is no event.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import app.account.RewardAccount
import app.api2.ApiUtils

fun WebViewPolicyCoroutine(
    eventName: String?,
    activity: WebViewActivity,
    policyName: String?,
    loadingState: MutableState<Boolean>,
    rewardState: MutableState<RewardAccount?>
) {
    // A null or empty event name skips the request and closes the activity at once.
    if (eventName != null) {
        if (eventName.length != 0) {
            ApiUtils.rewardUser(
                activity,
                "ge_client",
                eventName,
                WebViewPolicyCallback(
                    policyName,
                    activity,
                    loadingState,
                    rewardState
                )
            )
            // Returning here keeps the activity open; WebViewPolicyCallback decides later whether
            // to close it.
            return
        }
    }
    activity.finish()
}
