/*
 * Retrofit callback that posts the whole Response, so observers can read status and headers; null
 * is posted only on failure.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseLiveDataCallback(
    private val liveData: MutableLiveData<Any?>
) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.postValue(null)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        liveData.postValue(response)
    }
}
