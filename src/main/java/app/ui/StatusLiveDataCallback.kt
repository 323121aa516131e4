/*
 * Sets LiveData to the response body only when the status is exactly 200. Any other code, even 201
 * or 204, and any failure set null, as does a 200 with no body.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusLiveDataCallback(
    private val liveData: MutableLiveData<Any?>
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.value = null
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val responseCode = ResponseUtils.getResponseCode(call, "call", response, "response")
        if (responseCode == 200) {
            liveData.value = response.body()
        } else {
            liveData.value = null
        }
    }
}
