/*
 * Retrofit callback that turns a join request into navigationData: true only for HTTP 200, and
 * false for any other code or a network failure.
 */
package app.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinStatusCallback(private val viewModel: PageViewModel) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
      // postValue can be called from a background thread and hands the value to the main thread.
      viewModel.navigationData.postValue(false)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val responseCode = response.code()
        if (responseCode == 200) {
            viewModel.navigationData.postValue(true)
        } else{
            viewModel.navigationData.postValue(false)
        }
    }

}
