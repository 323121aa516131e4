/*
 * Handles the reward response for a web view event; the first two arguments are ignored.
 */
package com.galsavik.appEconomySP.activities

import app.account.RewardAccount
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.economy.ui.ListenerRegistry

class WebViewPolicyCallback(
    private val policyType: String?,
    private val activity: WebViewActivity,
    private val loadingState: MutableState<Boolean>,
    private val rewardState: MutableState<RewardAccount?>,
) : (Boolean, Int, RewardAccount?) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, response: RewardAccount?) {
        // A null response only sets the loading flag through the dismiss helper and leaves the
        // activity open.
        if(response == null) {
            WebViewActivity.PageClient.PageContent.setFlagTrueOnDismiss(loadingState)
        } else {
            if (response.rewardSuccess == true) {
                ListenerRegistry.notifyListeners(true)
                rewardState.value = response
            } else if (response.rewardSuccess == false) {
                // Any other policy type with a failed reward shows no toast and leaves the
                // activity open.
                if (policyType == "POLICY_PROGRESSIVE_TASK" || policyType == "POLICY_REWARD_CUSTOM") {
                    ListenerRegistry.notifyListeners(true)
                    // Example: maxLimit 5 with currentEventCount 3 gives 2, which produces
                    // "Complete 2 more tasks"; with a count of 4 it gives 1 and the singular
                    // "task"; with a count of 5 it gives 0 and the completion message.
                    val leftForReward =
                        response.maxLimit - response.currentEventCount
                    val toastText =
                        when (leftForReward) {
                            0 -> {
                                "Tasks Completed!! Claim your reward next"
                            }

                            else -> {
                                "Current task completed!! Complete $leftForReward more ${if (leftForReward == 1) "task" else "tasks"} to get the Reward"
                            }
                        }
                    Toast.makeText(
                        activity,
                        toastText,
                        Toast.LENGTH_LONG
                    )
                        .show()
                    // The activity closes 1.5 seconds later on the main looper, after the toast
                    // has had time to appear.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { finishActivity(activity) },
                        1500
                    )
                }

            }
        }
    }

    companion object {
        /**
         * Closes the given activity; the delayed close above runs through this helper.
         */
        fun finishActivity(activity: WebViewActivity) {
            activity.finish()
        }
    }
}
