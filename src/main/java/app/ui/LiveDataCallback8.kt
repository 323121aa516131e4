package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A callback class for handling responses from API calls, facilitating the update of LiveData objects.
 */
class LiveDataCallback8(private val liveData: MutableLiveData<Any>) : Callback<Any?> {

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     *
     * @param call The original call to the API.
     * @param t The throwable that caused the failure.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Failure posts null so observers still run; they see no Response and must treat that as
        // no data.
        liveData.value = null
    }

    /**
     * Invoked for a received HTTP response.
     *
     * @param call The original call to the API.
     * @param response The response received from the API.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // The whole Response is posted, including non-2xx ones, whose body() is null.
        liveData.value = response
    }
}
