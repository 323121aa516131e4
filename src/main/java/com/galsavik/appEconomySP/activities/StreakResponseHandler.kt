/*
 * Copies the latest reward response into rewardState, then, when one exists, routes on
 * isRewardSuccess. Success raises successState and caches the first balance entry in
 * SessionStore.cacheMap. Failure raises failureState, and a null flag shows a short "Something
 * went wrong" toast.
 */
package com.galsavik.appEconomySP.activities

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.RewardAccount
import session.SessionStore

class StreakResponseHandler(
    private val rewardState: MutableState<RewardAccount?>,
    private val rewardResponse: State<RewardAccount?>,
    private val activity: ProgressiveStreaksActivity,
    private val successState: MutableState<Boolean>,
    private val failureState: MutableState<Boolean>
) {


    suspend operator fun invoke() {

        // A null response still overwrites rewardState with null, then nothing else happens.
        rewardState.value = rewardResponse.value

        if (rewardState.value != null)
        {
            // isRewardSuccess is a nullable Boolean: true means success, false means failure, and null
            // shows a toast.
            if (rewardState.value?.isRewardSuccess == true)
            {
                successState.value = true
                val map = SessionStore.cacheMap
                // Only the first totalBalance entry is cached. A missing list or entry falls back
                // to a blank key with value 0, replacing any earlier value under that key.
                val currencyType = rewardState.value?.totalBalance?.firstOrNull()?.currencyType ?: ""
                val value = rewardState.value?.totalBalance?.firstOrNull()?.currencyValue ?: 0
                map[currencyType] = value
            } else if (rewardState.value?.isRewardSuccess == false)
            {
                failureState.value = true
            } else {
                Toast.makeText(
                    activity.currentActivity,
                    "Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
