/*
 * Retrofit callback for the home request that publishes the result into one LiveData: the body on
 * HTTP 200, otherwise null. Observers therefore read null as failure.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class HomeCallback(private val resultLiveData: MutableLiveData<Any?>) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val tag1 = MiniAppManager.utils
        val tag2 = HomeCallback::class.java.simpleName
        tag1.logMessage(0, tag2, "Failure getHome: ${t.message}")
        if (t is HttpException) {
            t.response()?.errorBody()?.string()
            val tag3 = HomeCallback::class.java.simpleName
            tag1.logMessage(0, tag3, "HTTPException getHome: ${t.message}")
        }
        resultLiveData.value = null
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only exactly 200 counts as success, so a 204 or 201 also publishes null.
        if (response.code() == 200) {
            resultLiveData.value = response.body()
        } else {
            Log.e("API Call", "Error: ${response.message()}")
            resultLiveData.value = null
        }
    }
}
