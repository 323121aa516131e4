/*
 * Builds the ArenaApi and AccountApi services at construction, each from its own NetworkModule
 * instance.
 */
package app.ui

import android.content.Context
import api.AccountApi
import api.ArenaApi

class ServiceHolder(context: Context) {
    val firstService: ArenaApi = NetworkModule(context).getPrimaryService()
    val secondService: AccountApi = NetworkModule(context).getSecondaryService()
}
