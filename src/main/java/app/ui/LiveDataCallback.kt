/*
 * Adapts a Retrofit callback to a LiveData. Any HTTP response, including error statuses, is posted
 * as is, while a transport failure posts null. Observers must therefore treat null as "no
 * response" and check the status code themselves.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback<T>(val liveData: MutableLiveData<Response<T>?>) : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        liveData.value = null
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        liveData.value = response
    }
}
