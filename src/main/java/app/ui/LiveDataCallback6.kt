/*
 * A Retrofit callback that publishes the raw Response to the LiveData on success and null on
 * failure.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback6<T>(val liveData: MutableLiveData<Any>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        liveData.postValue(response) // update LiveData with the response
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // setValue must run on the main thread, unlike postValue in onResponse.
        liveData.setValue(null) // error case
    }
}
