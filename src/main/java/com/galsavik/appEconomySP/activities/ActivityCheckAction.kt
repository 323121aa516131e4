/*
 * Click handler that opens transaction history through Navigator only when AppUtils.isOnline
 * reports the activity online.
 */
package com.galsavik.appEconomySP.activities

import app.economy.ui.Navigator
import app.utils.AppUtils

class ActivityCheckAction(private val activity: CrownsActivity) : Function0<Unit> {
    override fun invoke() {
        AppUtils.enabled
        if (AppUtils.isOnline(activity)) {
            Navigator.navigateToTransactionHistory(activity)
        }
    }
}
