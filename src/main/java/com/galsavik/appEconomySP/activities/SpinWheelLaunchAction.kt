/*
 * Runs when the user starts a spin. If spins remain and launchInfinite is set, and currentBalance
 * is at least rewardValue while the device is online, it requests the reward and starts the wheel
 * turning without end. It also observes the secondary reward data, handing each response to
 * SpinWheelRewardResponseHandler with a SpinWheelRewardHandler as its completion step. Otherwise
 * it marks the device offline or raises the spin-again prompt. launchInfinite is cleared once the
 * request is sent, so further taps do nothing until it is set again.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

import com.galsavik.appEconomySP.R
import kotlinx.coroutines.launch
import app.account.RewardAccount
import session.SessionStore
import spinwheel.SpinWheelState
import app.utils.AppUtils

class SpinWheelLaunchAction(
    val activity: SpinWheelActivity,
    val launchInfinite: MutableState<Boolean>,
    val rewardState: MutableState<RewardAccount?>,
    val hasSpinStop: MutableState<Boolean>,
    val showRewardDialog: MutableState<Boolean>,
    val context: Context,
    val state: SpinWheelState,
    val loadingState: MutableState<Boolean>,
    val isOnline: MutableState<Boolean>,
    val showSpinAgain: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // When no spins remain or the gate is closed, nothing happens at all, including the
        // tracking calls below.
        if (activity.numberOfSpins > 0 && launchInfinite.value) {
            val completionAction = SpinWheelRewardHandler(
                activity, rewardState, hasSpinStop,
                showRewardDialog
            )
            try {
                // launchInfinite is rechecked here even though the outer test already required it.
                // For example, balance 50 with rewardValue 100 fails this test and, if online,
                // falls through to showSpinAgain.
                if (launchInfinite.value && activity.currentBalance >= activity.rewardValue && AppUtils.isOnline(
                        context
                    )
                ) {
                    // If rewardUser throws, launchInfinite has not yet been cleared, and the catch
                    // shows a toast, so the user can tap again.
                    activity.spinViewModel.rewardUser(context, activity.policyId)
                    launchInfinite.value = false
                    Log.e("NewSpinWheelActivity", "lunched infinitely")
                    // The spin runs in the wheel state's own coroutine scope, so invoke returns at
                    // once while the wheel keeps turning.
                    state.scope.launch {
                        state.spinInfinitely()
                    }
                    // The observer is bound to the activity's lifecycle, so it stops receiving
                    // updates once the activity is destroyed.
                    activity.spinViewModel.getSecondaryRewardData().observe(
                        activity,
                        Observer(
                            SpinWheelRewardResponseHandler(
                                rewardState,
                                activity,
                                state,
                                completionAction,
                                loadingState
                            )
                        )
                    )
                } else if (!AppUtils.isOnline(context)) {
                    // Offline is only reported when the combined test failed and connectivity is
                    // also absent; an online device with too low a balance gets the spin-again
                    // prompt instead.
                    isOnline.value = false
                } else {
                    showSpinAgain.value = true
                }
            } catch (e: Exception) {
                // Any exception from the block is reduced to a short toast, and the tracking calls
                // below still run afterwards.
                Toast.makeText(context, "Something went wrong!!", Toast.LENGTH_SHORT).show()
            }
            // Both tracking events fire for every attempt that passed the outer check, whether the
            // spin started, the device was offline, the prompt was shown or an exception was
            // caught.
            activity.appTracker.markTransactionEvent(
                activity.getString(R.string.spin_transaction_event),
                AppUtils.VERSION.toString(), "", activity.getString(R.string.spin_transaction_type),
                AppUtils.BASE_URL, activity.rewardValue, 0, 0, activity.cpId,
                activity.policyId
            )
            // The cached value under AppUtils.BASE_URL is sent as 0 when no entry exists.
            activity.appTracker.markClickEvent(
                activity.getString(R.string.spin_click_event),
                AppUtils.VERSION, "", activity.cpId,
                activity.getString(R.string.spin_click_category), activity.policyId,
                activity.getString(R.string.spin_click_action), AppUtils.BASE_URL, activity.logTag,
                activity.rewardValue, (SessionStore.cacheMap[AppUtils.BASE_URL] as Int?)
                    ?: 0, activity.policyType,
                activity.maxLimit, activity.usedCnt
            )
        }
    }
}
