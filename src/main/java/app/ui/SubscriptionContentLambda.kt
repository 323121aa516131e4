/*
 * A composable function object that captures the subscription screen's state holders and
 * callbacks. When invoked, it forwards them unchanged to Subscription.renderSubscriptionContent.
 * Nothing is computed here, so changes to what the screen shows belong in that method.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galsavik.jiogamessdk.activity.cloud.Subscription

class SubscriptionContentLambda(
    val subscription: Subscription,
    val planState: MutableState<Boolean>,
    val planName: String,
    val modifier: State<List<PlanGroup>?>,
    val priceState: MutableState<String>,
    val couponState: MutableState<Boolean>,
    val onDismiss: (String, Context) -> Unit,
    val onAction: (PlanItem?, Float, String, Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        subscription.renderSubscriptionContent(
            planState,
            planName,
            modifier,
            priceState,
            couponState,
            onDismiss,
            onAction
        )
    }
}
