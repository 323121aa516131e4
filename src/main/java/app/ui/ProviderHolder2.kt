/*
 * Exposes the AccountApi from NetworkModule's getSecondaryService, obtained once per holder.
 */
package app.ui

import android.content.Context
import api.AccountApi

class ProviderHolder2(context: Context) {
    private val provider = NetworkModule(context).getSecondaryService()

    val secondaryService: AccountApi
        get() = this.provider
}
