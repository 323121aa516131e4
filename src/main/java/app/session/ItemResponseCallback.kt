/*
 * Retrofit callback that puts a GopResponse into a LiveData: the parsed body for a 2xx status, and
 * null for any other status or a transport failure, which is also logged. Observers get the same
 * null for errors and for an empty body.
 */
package app.session

import androidx.lifecycle.MutableLiveData
import app.account.GopResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore

class ItemResponseCallback(
    private val liveData: MutableLiveData<GopResponse>,
    private val repository: SessionState
) : Callback<GopResponse> {

    override fun onResponse(call: Call<GopResponse>, response: Response<GopResponse>) {
        liveData.value = when {
            response.isSuccessful -> response.body()
            else -> null
        }
    }

    override fun onFailure(call: Call<GopResponse>, t: Throwable) {
        SessionStore.log(1, "---ApiRepository---", "onFailure: ${t.message}")
        liveData.value = null
        t.printStackTrace()
    }
}
