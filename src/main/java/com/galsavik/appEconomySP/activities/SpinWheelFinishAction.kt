/*
 * Closes the spin wheel activity when invoked.
 */
package com.galsavik.appEconomySP.activities

class SpinWheelFinishAction(
    private val activity: SpinWheelActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
