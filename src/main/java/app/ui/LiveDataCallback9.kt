/*
 * Forwards a Retrofit call result into LiveData. Any HTTP response, including error codes, is
 * posted as it is, while a failed call posts null.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LiveDataCallback9(
    private val liveData: MutableLiveData<Response<Any>?>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = response
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.value = null
    }
}
