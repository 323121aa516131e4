/*
 * Handles a plan selection by recording the progress value and then either skipping checkout or
 * starting it. When skip is set, the free-trial flag is cleared and the subscription's checkout
 * payload goes straight to the billing screen along with the progress. Otherwise UtilApi.checkout
 * posts the request body, and PlanStateCallback receives the result together with the progress,
 * trial-mode and flag states.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.Subscription

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import app.util.Navigator
import app.util.UtilApi

import okhttp3.RequestBody

class SubscriptionPurchaseFunction(
    private val progress: MutableFloatState,
    private val freeTrialFlag: MutableState<Boolean>,
    private val subscription: Subscription,
    private val trialMode: MutableState<CheckOutResponse?>
) : (Float, Boolean, MutableState<String>, MutableState<Boolean>, RequestBody) -> Unit {
    override fun invoke(
        value: Float,
        skip: Boolean,
        freeTrialMode: MutableState<String>,
        isFreeTrail: MutableState<Boolean>,
        requestBody: RequestBody
    ) {
        // Stored first, so the billing screen below receives the new value.
        progress.floatValue = value

        if (skip) {
            freeTrialFlag.value = false
            val checkoutPayload = subscription.checkoutPayload.toString()
            Navigator.toBillingInfo(subscription, checkoutPayload, progress.floatValue)
        } else {
            UtilApi.checkout(
                subscription,
                requestBody,
                PlanStateCallback(
                    progress,
                    trialMode,
                    freeTrialFlag,
                    freeTrialMode,
                    isFreeTrail,
                    subscription
                )
            )
        }
    }
}
