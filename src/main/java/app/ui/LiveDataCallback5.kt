package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit [Callback] that delivers the response body
 * (or `null` on failure) into the given [liveData].
 */
class LiveDataCallback5(private val liveData: MutableLiveData<Any?>) : Callback<Any?> {
    /**
     * Any failure reaches liveData as null and the throwable is dropped, so observers see only the
     * missing value.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.postValue(null)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        liveData.postValue(response.body())
    }
}
