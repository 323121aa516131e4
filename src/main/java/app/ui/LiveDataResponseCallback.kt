/*
 * Publishes a Retrofit result into a LiveData: any HTTP response, error codes included, is stored
 * as is, while a transport failure stores null and shows a toast.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LiveDataResponseCallback(private val liveData: MutableLiveData<Response<Any>?>, private val host: ContextHolder) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.value = null
        Toast.makeText(host.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = response
    }
}
