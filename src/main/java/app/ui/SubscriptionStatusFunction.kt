/*
 * Function object for CloudGames that logs the given subscription status at level 4 and shows it
 * in a long Snackbar over the window's root view.
 */
package app.ui

import com.google.android.material.snackbar.Snackbar
import com.galsavik.jiogamessdk.activity.cloud.CloudGames
import app.util.MiniAppManager

class SubscriptionStatusFunction(val cloudGames: CloudGames) : (String) -> Unit {
    fun showSubscriptionStatus(subscriptionStatus: String) {
        MiniAppManager.utils.logMessage(
            4,
            cloudGames.logTag,
            "AppEconomySP notifyEvent markSubscription Buy " + subscriptionStatus
        )
        val decorView = cloudGames.window.decorView
        // Snackbar duration 0 is Snackbar.LENGTH_LONG, not LENGTH_SHORT.
        Snackbar.make(decorView.rootView, subscriptionStatus, 0).show()
    }

    override fun invoke(subscriptionStatus: String) {
        showSubscriptionStatus(subscriptionStatus)
    }
}
