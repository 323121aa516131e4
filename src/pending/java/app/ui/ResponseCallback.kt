package app.ui

import androidx.lifecycle.y_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(
    private val liveData: y_2<Any?>,
) : Callback<Any?> {

    /**
     * On failure liveData.m receives null. On success it receives the whole Response, HTTP error
     * statuses included.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.m(null)
    }

    override fun onResponse(
        call: Call<Any?>, response: Response<Any?>
    ) {
        liveData.m(response)
    }
}
