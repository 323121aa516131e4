/*
 * Retrofit callback that publishes the game response through a LiveData. Only an HTTP 200 posts a
 * body, and that body may itself be null. A 400, any other status and a transport failure all post
 * null, so observers cannot tell these outcomes apart. The two toasts are the only signal of which
 * case happened.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback that posts the game response to [liveData] or shows an error toast
 */
class GameAvailabilityCallback(
    val liveData: MutableLiveData<Any?>,
    val host: StoreFrontRepository
) : Callback<Any?> {
    /**
     * A network or parsing failure posts null without showing a toast.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.value = null
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.code() == 200) {
            // setValue must run on the main thread, which holds when Retrofit delivers callbacks
            // through its default Android executor.
            liveData.setValue(response.body())
        } else {
            if (response.code() == 400) {
                liveData.setValue(null)
                Toast.makeText(host.context, "Game Not Available!", Toast.LENGTH_SHORT).show()
            } else {
                liveData.setValue(null)
                Toast.makeText(host.context, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
