/*
 * Retrofit Callback that posts each response into a MutableLiveData; postValue allows the call
 * from a background thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback that bridges Retrofit responses to a LiveData.
 */
internal class LiveDataCallback12<T>(
    private val liveData: MutableLiveData<Response<T>?>
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A failure posts null, so observers see null instead of the Throwable.
        liveData.postValue(null)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        liveData.postValue(response)
    }
}
