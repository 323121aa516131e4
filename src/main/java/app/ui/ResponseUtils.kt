/*
 * Returns the response's HTTP status code, taken from the response argument alone.
 */
package app.ui

import retrofit2.Call
import retrofit2.Response

object ResponseUtils {
    @JvmStatic
    fun getResponseCode(
        call: Call<*>,
        callName: String,
        response: Response<*>,
        responseName: String
    ): Int = response.code()
}
