/*
 * When the activity is offline the call does nothing; otherwise Navigator opens the transaction
 * history screen.
 */
package com.galsavik.appEconomySP.activities

import app.economy.ui.Navigator
import app.utils.AppUtils

class ActivityClickAction(private val activity: CrownsActivity) : Function0<Unit> {
    override fun invoke() {
        AppUtils.enabled
        if (AppUtils.isOnline(activity)) {
            Navigator.navigateToTransactionHistory(activity)
        }
    }
}
