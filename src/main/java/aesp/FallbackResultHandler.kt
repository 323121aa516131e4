/*
 * Receives the result of the reward API call and turns it into shared Compose state. On success it
 * stores the account, raises the success flag and caches the first balance. On an explicit failure
 * it raises the failure flag. Otherwise it shows a toast.
 */
package aesp

import android.app.Activity
import android.widget.Toast
import app.account.RewardAccount
import androidx.compose.runtime.MutableState
import session.SessionStore

internal class FallbackResultHandler(
    private val activity: Activity,
    private val rewardState: MutableState<RewardAccount>,
    private val successState: MutableState<Boolean>,
    private val failureState: MutableState<Boolean>,
) : Function3<Boolean, Int, RewardAccount?, Unit> {

    override fun invoke(p1: Boolean, p2: Int, account: RewardAccount?) {
        when {
            account != null && account.rewardSuccess == true -> {
                rewardState.value = account
                successState.value = true
                // Only the first balance entry is cached. If there is no balance, the key is ""
                // and the value is 0.
                val key = account.totalBalance?.firstOrNull()?.currencyType ?: ""
                val value = account.totalBalance?.firstOrNull()?.currencyValue ?: 0
                SessionStore.cacheMap[key] = value
            }
            account != null && account.rewardSuccess == false -> {
                failureState.value = true
            }
            else -> {
                // This branch covers a null account or a null rewardSuccess. It changes no state,
                // so neither the success flag nor the failure flag is raised.
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
