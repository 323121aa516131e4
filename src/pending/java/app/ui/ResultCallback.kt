package app.ui

import androidx.lifecycle.y_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback(val result: y_2<String?>) :
    Callback<String?> {
    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        result.m(response.body())
    }

    /**
     * A failed call posts null, the same value as a response with no body.
     */
    override fun onFailure(call: Call<String?>, t: Throwable) {
        result.m(null)
    }
}
