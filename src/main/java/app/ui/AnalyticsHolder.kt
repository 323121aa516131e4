package app.ui

import android.content.Context
import api.AccountApi

/**
 * Holds the network service created for the given context.
 */
class AnalyticsHolder(context: Context) {
    /**
     * Each holder builds its own NetworkModule from the given context.
     */
    val accountApi: AccountApi =
        NetworkModule(context).getSecondaryService()
}
