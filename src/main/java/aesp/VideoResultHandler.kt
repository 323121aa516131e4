/*
 * Receives the result of the interstitial ad reward and writes it into shared Compose state.
 * Success stores the account, raises the success flag and caches the first balance. Failure raises
 * the failure flag. Any other result shows a toast. Each branch clears the loading flag that
 * RewardClickAction set before showing the ad.
 */
package aesp

import android.app.Activity
import android.widget.Toast
import app.account.RewardAccount
import androidx.compose.runtime.MutableState
import session.SessionStore

internal class VideoResultHandler(
    private val activity: Activity,
    private val rewardState: MutableState<RewardAccount>,
    private val successState: MutableState<Boolean>,
    private val failureState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) : Function1<RewardAccount?, Unit> {

    override fun invoke(account: RewardAccount?) {
        when {
            account != null && account.rewardSuccess == true -> {
                rewardState.value = account
                successState.value = true
                val key = account.totalBalance?.firstOrNull()?.currencyType ?: ""
                val value = account.totalBalance?.firstOrNull()?.currencyValue ?: 0
                // The cache key is the first balance's currency type, or "" when there is none.
                // The value defaults to 0.
                SessionStore.cacheMap[key] = value
                loadingState.value = false
            }
            account != null && account.rewardSuccess == false -> {
                failureState.value = true
                loadingState.value = false
            }
            else -> {
                // A non-null account with a null rewardSuccess means the video was not finished,
                // so the user is prompted to watch it. A null account gets the generic error.
                val msg = if (account != null && account.rewardSuccess == null)
                    "Complete Video to Win Exciting Rewards!!"
                else
                    "Something went wrong"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                loadingState.value = false
            }
        }
    }
}
