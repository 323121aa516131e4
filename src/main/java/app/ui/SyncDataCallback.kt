/*
 * Retrofit callback whose only effect is logging under the "A_SDK_AppTracker" tag. It logs the raw
 * response at level 2 on success and the failure message at level 0 on failure. The response body
 * is never read.
 */
package app.ui

import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Response handler for syncDataGS
 */
class SyncDataCallback(val owner: AppTracker) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        MiniAppManager.utils.logMessage(
            2, "A_SDK_AppTracker",
            "syncDataGS: onResponse: " + response.raw()
        )
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        MiniAppManager.utils.logMessage(
            0, "A_SDK_AppTracker",
            "onFailure syncDataGS: " + t.message
        )
    }
}
