/*
 * Posts a Retrofit call's body to LiveData when the response code is 200, and null for any other
 * code or a failure, so observers treat null as failure.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class ResponseCallback3(private val liveData: MutableLiveData<Any?>) : Callback<Any?> {
	override fun onFailure(call: Call<Any?>, t: Throwable) {
		liveData.value = null
	}

	override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
		if (ResponseUtils.getResponseCode(call, "call", response, "response") == HttpURLConnection.HTTP_OK) {
			liveData.value = response.body()
			return
		}

		liveData.value = null
	}
}
