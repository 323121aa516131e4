/*
 * Posts the Response on any reply and null when the call fails. A failure also shows a short
 * "Something went wrong!" toast through the holder's context.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ToastLiveDataCallback2(val liveData: MutableLiveData<Any?>, val activity: ContextHolder) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.postValue(null)
        Toast.makeText(activity.context, "Something went wrong!", 0)
            .show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.postValue(response)
    }
}
