/*
 * Function object that asks the activity's focus view for focus, doing nothing if it is null.
 */
package com.galsavik.jioads.interstitial

class RequestFocusAction(val activity: InterstitialActivity) : () -> Unit {
    override fun invoke() {
        activity.focusView?.requestFocus()
    }
}
