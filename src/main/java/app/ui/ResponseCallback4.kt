/*
 * Bridges a Retrofit call into LiveData, posting from any thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback4<T>(private val liveData: MutableLiveData<T?>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Retrofit's body() is null for non-2xx codes, so observers see null both for HTTP errors
        // and for failures.
        liveData.postValue(response.body());
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        liveData.postValue(null)
    }
}
