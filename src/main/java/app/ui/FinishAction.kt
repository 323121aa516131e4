/*
 * Callable that calls finish on the held BillingInfo each time it is invoked.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.BillingInfo

class FinishAction(private val billingInfo: BillingInfo) : () -> Unit {
    override fun invoke() {
        billingInfo.finish()
    }
}
