/*
 * Reports a Retrofit call's outcome on refreshData: true only when the response code is 200, and
 * false for any other code and for transport failures.
 */
package app.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusCallback(private val viewModel: PageViewModel) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (ResponseUtils.getResponseCode(call, "call", response, "response") == 200) {
            viewModel.refreshData.postValue(true)
        } else {
            viewModel.refreshData.postValue(false)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        viewModel.refreshData.postValue(false)
    }

}
