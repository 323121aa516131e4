package app.ui

import android.widget.Toast
import androidx.lifecycle.y_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback2(
    val liveData: y_2<Response<PlayerStatsData>?>,
    val host: ClientHolder
) : Callback<PlayerStatsData> {

    override fun onResponse(
        call: Call<PlayerStatsData>,
        response: Response<PlayerStatsData>
    ) {
        liveData.m(response)
    }

    override fun onFailure(
        call: Call<PlayerStatsData>,
        t: Throwable
    ) {
        liveData.m(null)

        Toast.makeText(host.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }
}
