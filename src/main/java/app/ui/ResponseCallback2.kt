/*
 * Forwards a leaderboard call's result into LiveData. Any HTTP response, including error codes, is
 * posted as is. A failed call posts null and shows a toast using the host's context.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback2(
    val liveData: MutableLiveData<Response<LeaderboardResponse>?>,
    val host: ClientHolder
) : Callback<LeaderboardResponse> {

    override fun onResponse(
        call: Call<LeaderboardResponse>,
        response: Response<LeaderboardResponse>
    ) {
        liveData.postValue(response)
    }

    override fun onFailure(
        call: Call<LeaderboardResponse>,
        t: Throwable
    ) {
        // Null tells observers the request failed. postValue can be called from any thread and
        // delivers on the main thread.
        liveData.postValue(null)

        Toast.makeText(host.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }
}
