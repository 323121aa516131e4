/*
 * Retrofit callback that posts the response body to LiveData only when it is a useful result.
 * Every other outcome posts null.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback8(private val liveData: MutableLiveData<Any?>): Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        liveData.value = null
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only a 200 whose GameItemList has a non-empty results list is published. An empty list,
        // another status code or a network failure all become null.
        if(response.code() == 200){
            val bean = response.body() as GameItemList?
            val list = bean?.results
            if(list.isNullOrEmpty()){
                liveData.value = null
            }else{
                liveData.value = response.body()
            }
        }else{
            liveData.value = null
        }
    }
}
