/*
 * Reads the home response's result list and checks whether its first element has elementType
 * "header". If so, it stores that element's non-null details as the game list and its elementId as
 * the session id; otherwise both are set to null. The callback gets true after storing, and false
 * on network failure or a non-200 code.
 */
package app.util

import app.ui.HomeResponse
import app.ui.ResponseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for dynamic headers API (getDynamicHeaders).
 * Stores the first element's details and id when it is a "header" element, clears them otherwise.
 * Calls callback(true) on success, callback(false) on failure or a non-200 response.
 */
class DynamicHeadersCallback(
    private val callback: (Boolean) -> Unit
) : Callback<HomeResponse> {

    override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
        utils.logMessage(0,UtilApi.instance.getTag(), "failure getDynamicHeaders(): ${t.message}")
        callback.invoke(false)
    }

    override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
        if (ResponseUtils.getResponseCode(call, "call", response, "response") == 200) {
            try {
                // Ready is cleared before parsing, and this callback never sets it back.
                utils.setReady(false)
                val headers = if (response.body() != null && !response.body()!!.result.isNullOrEmpty()) {
                    response.body()!!.result
                } else null
                if (headers != null && headers.isNotEmpty() && headers[0].elementType == "header") {
                    // filterNotNullTo drops null entries; null details stores a null list.
                    utils.setGameList(headers[0].details?.filterNotNullTo(ArrayList()))
                    utils.setSessionId(headers[0].elementId)
                } else {
                    utils.setGameList(null)
                    utils.setSessionId(null)
                }
                callback.invoke(true)
            } catch (e: Exception) {
                // On an exception here the callback is not invoked.
                utils.logMessage(0,UtilApi.instance.getTag(), "exception getDynamicHeaders(): ${e.message}")
            }
        } else {
            callback.invoke(false)
            utils.logMessage(0,UtilApi.instance.getTag(), "!2000 getDynamicHeaders()")
        }
    }
}
