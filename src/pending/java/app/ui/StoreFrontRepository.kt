package app.ui

import android.content.Context
import android.os.Build
import api.AccountApi
import okhttp3.RequestBody

class StoreFrontRepository(private val context: Context) {
    private val apiService: AccountApi = ApiRequestBuilder(context).build()

    fun submitDeviceInfo(storeFrontId: String, body: RequestBody) {
        // Device model and manufacturer go out as dId and dName with the store-front id.
        apiService.updateFavorites(
            dId = Build.MODEL.toString(),
            dName = Build.MANUFACTURER.toString(),
            sId = storeFrontId,
            body = body
        ).enqueue(FavGameCallback())
    }
}
