/*
 * Builds a NetworkModule from the given context once and exposes its primary service as client.
 */
package app.ui

import android.content.Context

class ApiClientHolder2(context: Context) {
    val client = NetworkModule(context).getPrimaryService()
}
