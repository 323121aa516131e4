/*
 * Builds both API clients on construction, each from its own ApiRequestBuilder. primaryService is
 * an AccountApi from getSecondaryService, and secondaryService is an ArenaApi from
 * getPrimaryService.
 */
package app.ui

import android.content.Context
import api.AccountApi
import app.ui.ApiRequestBuilder
import api.ArenaApi

class SdkServices(context: Context) {
    val primaryService: AccountApi = ApiRequestBuilder(context).getSecondaryService()
    val secondaryService: ArenaApi = ApiRequestBuilder(context).getPrimaryService()
}
