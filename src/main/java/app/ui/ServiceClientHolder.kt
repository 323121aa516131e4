package app.ui

import android.content.Context
import api.ArenaApi

/**
 * A new NetworkModule is built per instance; the client is resolved at construction.
 */
class ServiceClientHolder(context: Context) {
    val client: ArenaApi = NetworkModule(context).getPrimaryService()

    // The client under the names the UGT details screen (api) and its winners tab (apiService) use.
    val api: ArenaApi get() = client
    val apiService: ArenaApi get() = client
}
