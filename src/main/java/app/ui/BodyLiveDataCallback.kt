/*
 * Retrofit callback that posts only the response body to the LiveData, or null on failure.
 * Retrofit gives a null body for non-2xx replies, so observers see null for those too.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BodyLiveDataCallback(private val liveData: MutableLiveData<Any?>):
    Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.postValue(null)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        liveData.postValue(response.body())
    }
}
