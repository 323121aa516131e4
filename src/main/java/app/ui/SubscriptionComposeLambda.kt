/*
 * Wraps a composable call so that invoking it renders the Subscription screen with the stored
 * state flow, PageViewModel and label.
 */
package app.ui

import androidx.compose.runtime.Composable
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import kotlinx.coroutines.flow.MutableStateFlow

class SubscriptionComposeLambda(
    val subscription: Subscription,
    val callbacks_: MutableStateFlow<Int>,
    val plan: PageViewModel,
    val label: String,
    val changedFlags: Int
) {

    @Composable
    operator fun invoke() {
        subscription.renderScreen(
            callbacks_,
            plan,
            label
        )
    }
}
