/*
 * Passes a Retrofit call's outcome into LiveData: any response, whatever its status code, is set
 * as is, and a failure sets null.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback7(
    private val liveData: MutableLiveData<Response<Any>?>
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.value = null
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = response
    }
}
