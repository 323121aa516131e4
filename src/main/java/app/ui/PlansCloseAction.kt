/*
 * When invoked with no arguments, finishes the given MyPlans screen.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.MyPlans

class PlansCloseAction(private val plans: MyPlans) : () -> Unit {
    override fun invoke() {
        plans.finish()
    }
}
