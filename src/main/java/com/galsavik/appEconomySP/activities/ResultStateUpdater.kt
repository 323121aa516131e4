/*
 * Handles a Boolean result by hiding the visible state, clearing the held RewardAccount, storing
 * the result, then passing it to ListenerRegistry listeners.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import app.account.RewardAccount
import app.economy.ui.ListenerRegistry

class ResultStateUpdater(
    private val rewardState: MutableState<RewardAccount?>,
    private val visibleState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>
) : (Boolean) -> Unit
{
    override fun invoke(result: Boolean)
    {
        visibleState.value = false
        rewardState.value = null
        resultState.value = result
        // Listeners are notified last, after all three states already reflect the result.
        ListenerRegistry.notifyListeners(result)
    }
}
