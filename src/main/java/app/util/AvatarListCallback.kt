/*
 * Delivers the avatar list body to the callback on HTTP 200, and null on any other status, network
 * failure or exception, logging each of those cases.
 */
package app.util

import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for avatar list API.
 * Passes the response body (avatar data) or null to the callback.
 */
class AvatarListCallback(
    private val callback: (JsonArray?) -> Unit
) : Callback<JsonArray> {

    override fun onFailure(call: Call<JsonArray>, t: Throwable) {
        callback.invoke(null)
        utils.logMessage(0,UtilApi.instance.getTag(), "onFailure getAvatarList")
    }

    override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
        try {
            // Only exactly 200 passes; a 200 with no body still hands null to the callback.
            if (response.code() == 200) {
                callback.invoke(response.body())
            } else {
                callback.invoke(null)
                utils.logMessage(0,UtilApi.instance.getTag(), "!200 getAvatarList")
            }
        } catch (e: Exception) {
            callback.invoke(null)
            utils.logMessage(0,UtilApi.instance.getTag(), "exception getAvatarList: ${e.message}")
        }
    }
}
