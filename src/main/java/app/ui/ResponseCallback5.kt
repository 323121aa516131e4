/*
 * A Retrofit callback that stores each response in liveData and stores null on failure, so
 * observers can detect a failed call by null.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback5(@JvmField val liveData: MutableLiveData<Response<Any>?>?) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData!!.value = response
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData!!.value = null
    }
}
