package app.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback2(
    val liveData: MutableLiveData<Response<PlayerStatsData>?>,
    val host: ClientHolder
) : Callback<PlayerStatsData> {

    override fun onResponse(
        call: Call<PlayerStatsData>,
        response: Response<PlayerStatsData>
    ) {
        liveData.postValue(response)
    }

    override fun onFailure(
        call: Call<PlayerStatsData>,
        t: Throwable
    ) {
        liveData.postValue(null)

        Toast.makeText(host.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }
}
