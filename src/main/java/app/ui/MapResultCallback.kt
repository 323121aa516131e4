/*
 * A Retrofit callback that tags each outcome with key and posts a new single-entry map: the
 * response on success, null on failure.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapResultCallback(val key: Int, val liveData: MutableLiveData<MutableMap<Int, Response<Any>?>>)
    : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Each call posts a new map, so observers see only one key at a time. Posts made before
        // observers run may merge, and then only the last map is delivered.
        val map = mutableMapOf<Int, Response<Any>?>()
        map[key] = response
        liveData.postValue(map)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        val map = mutableMapOf<Int, Response<Any>?>()
        map[key] = null
        liveData.postValue(map)
    }
}
