/*
 * A Retrofit callback that reduces a request's outcome to a Boolean in LiveData: true only for
 * HTTP 200, so 201, 204 or any error code give false, as does a network failure.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback10(private val liveData: MutableLiveData<Boolean>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.value = false
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = response.code() == 200
    }
}
