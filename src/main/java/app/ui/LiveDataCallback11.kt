/*
 * Retrofit callback that stores each HTTP response in the given LiveData, whatever its status
 * code, and stores null when the call itself fails.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback11(private val liveData: MutableLiveData<Response<Any?>?>) :
    Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        liveData.setValue(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.setValue(null)
    }
}
