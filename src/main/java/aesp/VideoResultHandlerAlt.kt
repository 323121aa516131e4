/*
 * Handles an ad reward result with the same branches as VideoResultHandler. It differs in two
 * ways: the reward state it writes may be null, and it clears the loading flag before examining
 * the result.
 */
package aesp

import android.app.Activity
import android.widget.Toast
import app.account.RewardAccount
import androidx.compose.runtime.MutableState
import session.SessionStore

internal class VideoResultHandlerAlt(
    private val activity: Activity,
    private val loadingState: MutableState<Boolean>,
    private val rewardState: MutableState<RewardAccount?>,
    private val successState: MutableState<Boolean>,
    private val failureState: MutableState<Boolean>,
) : Function1<RewardAccount?, Unit> {

    override fun invoke(account: RewardAccount?) {
        // Clearing loading first means the indicator is already off even if a later step in a
        // branch throws.
        loadingState.value = false
        when {
            account != null && account.rewardSuccess == true -> {
                rewardState.value = account
                successState.value = true
                val key = account.totalBalance?.firstOrNull()?.currencyType ?: ""
                val value = account.totalBalance?.firstOrNull()?.currencyValue ?: 0
                // Only the first balance is cached, under its currency type, or "" with 0 when
                // there is none.
                SessionStore.cacheMap[key] = value
            }
            account != null && account.rewardSuccess == false -> {
                failureState.value = true
            }
            else -> {
                // A null rewardSuccess on a non-null account asks the user to finish the video. A
                // null account shows the generic error.
                val msg = if (account != null && account.rewardSuccess == null)
                    "Complete Video to Win Exciting Rewards!!"
                else
                    "Something went wrong"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
