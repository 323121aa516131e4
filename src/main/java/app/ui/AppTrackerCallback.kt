/*
 * Retrofit callback for a tracking request that logs each outcome at verbose level. It calls the
 * supplied callback with true only when the HTTP status is exactly 200.
 */
package app.ui

import android.util.Log
import app.util.MiniAppManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppTrackerCallback (
    private val tracker: AppTracker,
    private val callback: (Boolean) -> Unit) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        MiniAppManager.utils.logMessage(Log.VERBOSE, "A_SDK_AppTracker", "onFailure: ${t.message}")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        MiniAppManager.utils.logMessage(Log.VERBOSE, "A_SDK_AppTracker", "onResponse: ${response.code()}")
        // Any other status, such as 204, and any failure only logs, so the callback is never
        // called with false.
        if (response.code() == 200) {
            callback(true)
        }
    }
}
