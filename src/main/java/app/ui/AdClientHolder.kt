/*
 * Builds an AccountApi client from NetworkModule's secondary service once, when the holder is
 * constructed.
 */
package app.ui

import android.content.Context
import api.AccountApi

class AdClientHolder(context: Context) {
    val adClient: AccountApi = run {
        NetworkModule(context).getSecondaryService()
    }
}
