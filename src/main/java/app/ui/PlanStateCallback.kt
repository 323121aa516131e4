/*
 * Acts as a one-argument callback: it stores the incoming CheckoutResult in planState, then passes
 * that state and the other shared states to the subscription's checkout handler.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.galsavik.jiogamessdk.activity.cloud.Subscription

import kotlin.jvm.internal.Lambda

class PlanStateCallback(
    val movableContent: MutableFloatState,
    val planState: MutableState<CheckoutResult?>,
    val selectedPlan: MutableState<Boolean>,
    val errorState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val subscription: Subscription
) :
    Lambda<Unit>(1),
    Function1<CheckoutResult?, Unit> {
    public override fun invoke(result: CheckoutResult?) {
        // Set before the handler call, so the handler, which receives planState itself, reads the
        // new result.
        planState.value = result
        subscription.handleCheckoutResult(
            planState,
            movableContent,
            selectedPlan,
            errorState,
            loadingState
        )
    }
}
