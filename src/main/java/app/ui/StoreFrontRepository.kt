package app.ui

import android.content.Context
import android.os.Build
import api.AccountApi
import okhttp3.RequestBody

class StoreFrontRepository(val context: Context) {
    val apiService: AccountApi = ApiRequestBuilder(context).getSecondaryService()

    fun submitDeviceInfo(storeFrontId: String, body: RequestBody) {
        // Device model and manufacturer go out as the model and make query values with the store id.
        apiService.updateFavorites(
            Build.MODEL.toString(),
            Build.MANUFACTURER.toString(),
            storeFrontId,
            body
        ).enqueue(FavGameCallback())
    }
}
