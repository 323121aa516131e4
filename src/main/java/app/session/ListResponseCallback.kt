/*
 * Retrofit callback that posts a List<CrownResponseItem> to a LiveData: the parsed list on a 2xx
 * status and null otherwise. On a transport failure it logs the message, sets null and prints the
 * stack trace. Observers see the same null for HTTP errors, failures and a missing body.
 */
package app.session

import androidx.lifecycle.MutableLiveData
import app.account.CrownResponseItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore

class ListResponseCallback(
    private val liveData: MutableLiveData<List<CrownResponseItem>>,
    private val repository: SessionState
) : Callback<List<CrownResponseItem>> {

    override fun onResponse(
        call: Call<List<CrownResponseItem>>,
        response: Response<List<CrownResponseItem>>
    ) {
        liveData.value = when {
            response.isSuccessful -> response.body()
            else -> null
        }
    }

    override fun onFailure(call: Call<List<CrownResponseItem>>, t: Throwable) {
        SessionStore.log(
            1,
            "---ApiRepository---",
            "CrownsActivity repo onFailure: ${t.message}"
        )
        liveData.value = null
        t.printStackTrace()
    }
}
