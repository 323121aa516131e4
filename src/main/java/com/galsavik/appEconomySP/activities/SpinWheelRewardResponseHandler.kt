/*
 * Processes a spin-wheel reward response. It stores the response in responseState, sets the
 * wheel's reward index through SpinWheelState, and hands the response to resultCallback. Only a
 * successful response with a reward index charges the spin: the activity's balance drops by
 * rewardValue, SessionStore.cacheMap is updated for the current currency, and the activity balance
 * is then re-read from that cache. A null response, an unsuccessful response, or a successful
 * response without an index all land the wheel on slot 0 and leave the balance unchanged.
 */
package com.galsavik.appEconomySP.activities

import app.account.RewardAccount
import androidx.compose.runtime.MutableState
import session.SessionStore
import app.economy.ui.SpinWheelState

class SpinWheelRewardResponseHandler(
    private val responseState: MutableState<RewardAccount?>,
    private val activity: SpinWheelActivity,
    private val rewardCallback: SpinWheelState,
    private val resultCallback: (RewardAccount?) -> Unit,
    private val loadingState: MutableState<Boolean>
) : (RewardAccount?) -> Unit {
    override fun invoke(response: RewardAccount?) {
        responseState.value = response
        SessionStore.log(0, 
            activity.logTag, "rewardAccountResponse0: " + responseState.value
        )
        // The response is read back from responseState rather than from the parameter, so every
        // later check sees the value just stored.
        if (responseState.value != null) {
            if (responseState.value?.rewardSuccess == true) {
                SessionStore.log(0, 
                    activity.logTag, "rewardAccountResponse1: " + responseState.value
                )
                // A success without an index sets the loading flag, lands on slot 0, and returns
                // before the balance is touched.
                if (responseState.value?.rewardIndex == null) {
                    SpinWheelActivity.markStateTrue(loadingState)
                    rewardCallback.setRewardIndex(0)
                    resultCallback.invoke(responseState.value)
                    return
                }
                rewardCallback.setRewardIndex(
                    responseState.value?.rewardIndex ?: 0
                )
                resultCallback.invoke(responseState.value)
                // The subtraction happens after resultCallback runs, so the callback still sees
                // the old balance.
                activity.currentBalance -= activity.rewardValue
                // Take the balance from the response when its first entry has the matching currency type,
                // otherwise keep the locally reduced balance
                SessionStore.cacheMap[activity.currentCurrencyType] = 
                    if (!responseState.value?.totalBalance.isNullOrEmpty()) {
                        // Example: with a balance of 500 and a rewardValue of 100, the local
                        // balance becomes 400; if the first totalBalance entry has the same
                        // currency and a value of 650, the cache stores 650, otherwise it stores
                        // 400.
                        if (responseState.value?.totalBalance?.get(0)?.currencyType == activity.currentCurrencyType) (responseState.value?.totalBalance?.get(
                            0
                        )?.currencyValue ?: 0) else activity.currentBalance
                    } else {
                        activity.currentBalance
                    }
                // Re-reading from the cache keeps the activity balance equal to the cached value;
                // the fallback of 0 applies only if no entry exists.
                activity.currentBalance =
                    SessionStore.cacheMap[activity.currentCurrencyType] ?: 0
                return
            }
            // Reached when rewardSuccess is false or null; the wheel lands on slot 0 and the
            // balance is left unchanged.
            SessionStore.log(0, 
                activity.logTag, "rewardAccountResponse3: " + responseState.value
            )
            rewardCallback.setRewardIndex(0)
            resultCallback.invoke(responseState.value)
            return
        }
        // Reached only for a null response, which is still passed on to resultCallback.
        SessionStore.log(0, 
            activity.logTag, "rewardAccountResponse3: " + responseState.value
        )
        rewardCallback.setRewardIndex(0)
        resultCallback.invoke(responseState.value)
    }
}
