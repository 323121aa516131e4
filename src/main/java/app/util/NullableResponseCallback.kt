package app.util

import app.ui.PrizeBreakupResponse as ApiResponse
import app.ui.ResponseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fires `callback(apiResponse)` on a 200 response with a body,
 * `callback(null)` otherwise (HTTP error, empty body or network failure).
 */
class NullableResponseCallback(private val callback: (ApiResponse?) -> Unit) :
    Callback<ApiResponse> {

    /**
     * The Throwable is discarded, so a network failure looks the same as an HTTP error to the
     * receiver.
     */
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        callback(null)
    }

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // The status comes from ResponseUtils.getResponseCode, not response.code().
        val ok = ResponseUtils.getResponseCode(call, "call", response, "response") == 200
        if (ok && response.body() != null) {
            callback(response.body())
        } else {
            callback(null)
        }
    }
}
