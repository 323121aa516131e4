/*
 * Calling this from a composition renders the Subscription's action bar with the stored token.
 */
package app.ui

import androidx.compose.runtime.Composable
import com.galsavik.jiogamessdk.activity.cloud.Subscription

class SubscriptionAction(private val subscription: Subscription, private val token: String, private val flags: Int) {
    @Composable
    operator fun invoke() {
        subscription.renderActionBar(token)
    }
}
