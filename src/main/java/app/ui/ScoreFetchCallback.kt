/*
 * Retrofit callback that publishes a score fetch result to LiveData: any HTTP response, success or
 * error status, is posted as is, while a transport failure posts null and shows a toast.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ScoreFetchCallback(
    private val liveData: MutableLiveData<Response<*>?>,
    private val host: ArenaRepository,
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.postValue(null)
        Toast.makeText(host.context, "Couldn't fetch score right now", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.postValue(response)
    }
}
