/*
 * Exposes the primary ArenaApi service that a NetworkModule builds for the given context.
 */
package app.ui

import android.content.Context
import api.ArenaApi

class AdConfigHolder(context: Context) {
    val tracker: ArenaApi = NetworkModule(context).getPrimaryService()
}
