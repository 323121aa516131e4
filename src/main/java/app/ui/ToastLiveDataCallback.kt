/*
 * Retrofit callback that posts the raw Response to the LiveData for any HTTP reply, whatever its
 * code. On a network failure it posts null and shows a short error toast.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ToastLiveDataCallback(
    val viewModel: MutableLiveData<Any?>,
    val context: ContextHolder
) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        viewModel.postValue(null)
        Toast.makeText(context.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        viewModel.postValue(response)
    }
}
