/*
 * Wraps a Subscription as a no-argument function that passes it to
 * Navigator.helper.handleSubscription each time it is invoked.
 */
package app.ui

import app.util.Navigator
import com.galsavik.jiogamessdk.activity.cloud.Subscription

class SubscriptionActionHandler(
    private val subscription: Subscription
) : () -> Unit {
    override fun invoke() {
        Navigator.helper.handleSubscription(subscription)
    }
}
