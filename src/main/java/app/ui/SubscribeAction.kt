/*
 * Runs when the Continue button is clicked, unless a request is already loading. It sets the
 * loading flag and records the plan type and auto-renewal choice from the selected plan. It then
 * writes the checkout fields into the subscription's checkoutPayload and serializes that payload
 * as a JSON request body. Finally it passes the total amount, a terms flag and the body to
 * onSubscribe.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Click action for the "Continue" button: fills the checkout payload and hands the request body to [onSubscribe].
 */
internal class SubscribeAction(
    val isLoading: MutableState<Boolean>,
    val planType: MutableState<String>,
    val tab: PlanItem?,
    val isAutoRenewal: MutableState<Boolean>,
    val subscription: Subscription,
    val onSubscribe: Function3<Float, Boolean, RequestBody, Unit>,
    val totalAmount: Float
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Nothing here sets the flag back to false, so later clicks do nothing until isLoading is
        // reset.
        if (!isLoading.value) {
            isLoading.value = true
            // With no selected plan, the plan type falls back to "PRE" and auto-renewal to false;
            // otherwise auto-renewal copies the plan's free-trial flag.
            planType.value = tab?.freetrailmode ?: "PRE"
            isAutoRenewal.value = tab?.isFreetrail ?: false

            if (tab != null && tab.isFreetrail == true) {
                // no offer price when free trial
            } else {
                // The offer price is used only when offerFlag is exactly true; otherwise the
                // regular price is used.
                val priceValue = if (tab?.offerFlag == true) tab.offerPrice else tab?.price
                subscription.checkoutPayload.put("total_amount", priceValue)
            }
            subscription.checkoutPayload.put("subscribable", true)
            subscription.checkoutPayload.put("plan_action", tab?.planAction)
            subscription.checkoutPayload.put("plan_id", tab?.id)
            subscription.checkoutPayload.put("store", MiniAppManager.getDefaultVersion())
            if (tab != null && tab.isFreetrail == true) {
                subscription.checkoutPayload.put("auto_ft_activate", 1)
            }
            val body = subscription.checkoutPayload.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            // This is true when any one of the three checks is false, but it is passed on as true
            // only when freetrailmode equals exactly "Pre", which is case-sensitive.
            val isTnCEnabled = !MiniAppManager.isLoggingEnabled() ||
                !MiniAppManager.hasSeenTutorial() ||
                !MiniAppManager.isTermsAccepted()
            onSubscribe(
                totalAmount,
                isTnCEnabled && (tab?.freetrailmode == "Pre"),
                body
            )
        }
    }
}
