/*
 * Builds a NetworkModule from the context once and keeps its primary ArenaApi service.
 */
package app.ui

import android.content.Context
import api.ArenaApi

class ClientProvider(context: Context) {
    val client: ArenaApi = NetworkModule(context).getPrimaryService()
}
