/*
 * Turns a Retrofit call into a yes or no in retryData: true only for HTTP 200, false for any other
 * code, such as 201 or 404, and for failures.
 */
package app.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseStatusCallback(private val viewModel: PageViewModel) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        viewModel.retryData.value = false
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val responseCode = response.code()
        if (responseCode == 200) {
            viewModel.retryData.value = true
        } else {
            viewModel.retryData.value = false
        }
    }
}
