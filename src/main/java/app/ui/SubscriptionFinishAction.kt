/*
 * Finishes the given subscription activity when invoked as a callback.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.Subscription

class SubscriptionFinishAction(private val activity: Subscription) : () -> Unit {
    override fun invoke()  {
        activity.finish()
    }
}
