package app.ui

import com.galsavik.jiogamessdk.activity.cloud.Subscription

import f1.l1_2
import f1.q1_2

import app.util.Navigator
import app.util.UtilApi

import rt.c0_2

class SubscriptionPurchaseFunction(
    private val progress: l1_2,
    private val freeTrialFlag: q1_2<Boolean>,
    private val subscription: Subscription,
    private val trialMode: q1_2<Boolean>
) : (Float, Boolean, q1_2<Boolean>, q1_2<Boolean>, c0_2) -> Unit {
    override fun invoke(
        value: Float,
        skip: Boolean,
        freeTrialMode: q1_2<Boolean>,
        isFreeTrail: q1_2<Boolean>,
        requestBody: c0_2
    ) {
        progress.s(value)

        // Skipping checkout clears the free-trial flag and goes straight to billing info with the
        // subscription's checkout payload.
        if (skip) {
            freeTrialFlag.value = false
            val checkoutPayload = subscription.checkoutPayload.toString()
            Navigator.toBillingInfo(subscription, checkoutPayload, progress.a())
        } else {
            // Otherwise the checkout request is sent, and PlanStateCallback receives the progress,
            // every trial flag and the subscription.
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
