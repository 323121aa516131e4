package app.ui

import android.content.Context
import api.AccountApi
import api.ApiRequestBuilder
import api.ArenaApi

class SdkServices(context: Context) {
    val primaryService: AccountApi = ApiRequestBuilder(context).secondaryService
    val secondaryService: ArenaApi = ApiRequestBuilder(context).primaryService
}
