/*
 * Posts a Retrofit call's result to LiveData: any received response, error status codes included,
 * is posted as is, and a failure posts null. postValue works off the main thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(
    private val liveData: MutableLiveData<Any?>,
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.postValue(null)
    }

    override fun onResponse(
        call: Call<Any?>, response: Response<Any?>
    ) {
        liveData.postValue(response)
    }
}
