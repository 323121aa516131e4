/*
 * Holds the AccountApi secondary service a NetworkModule builds from the context.
 */
package app.ui

import android.content.Context
import api.AccountApi

class ApiClientHolder(context: Context) {
    val apiClient: AccountApi = NetworkModule(context).getSecondaryService()
}
