package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback2(
    val viewModel: MutableLiveData<Any?>
) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        viewModel.postValue(null)
    }

    /**
     * Only a 200 publishes response.body(). Other codes and failures both publish null, so observers
     * cannot tell them apart.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val code = ResponseUtils.getResponseCode(call, "call", response, "response")
        if (code == 200) {
            viewModel.postValue(response.body())
        } else {
            viewModel.postValue(null)
        }
    }
}
