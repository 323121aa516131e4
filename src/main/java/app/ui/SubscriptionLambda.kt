/*
 * Composable callable that calls renderMyPlansHeader on the wrapped Subscription each time it is
 * invoked; changedFlags is only held.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.Subscription
import androidx.compose.runtime.Composable

class SubscriptionLambda(
    val subscription: Subscription,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() =
        subscription.renderMyPlansHeader()
}
