/*
 * Retrofit callback that posts a one-entry map keyed by requestId to the LiveData. It posts the
 * whole Response for any HTTP result and null on failure.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallback3(val requestId: Int, val liveData: MutableLiveData<Map<Int, Any?>>) : Callback<Any> {
	override fun onResponse(call: Call<Any>, response: Response<Any>) {
		val map = mutableMapOf<Int, Any?>()
		map[requestId] = response
		liveData.postValue(map)
	}

	override fun onFailure(call: Call<Any>, t: Throwable) {
		val map = mutableMapOf<Int, Any?>()
		map[requestId] = null
		liveData.postValue(map)
	}
}
