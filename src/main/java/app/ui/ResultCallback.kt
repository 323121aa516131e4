/*
 * Feeds a Retrofit string response into LiveData through postValue, which works off the main
 * thread. Failures post null, as do error responses whose body is null.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback(val result: MutableLiveData<String?>) :
    Callback<String?> {
    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        result.postValue(response.body())
    }

    override fun onFailure(call: Call<String?>, t: Throwable) {
        result.postValue(null)
    }
}
