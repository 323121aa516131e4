/*
 * Forwards a Retrofit result into LiveData: the whole Response on any reply, error codes included,
 * and null when the call fails.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback4(val liveData: MutableLiveData<Any?>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.postValue(null)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.postValue(response)
    }
}
