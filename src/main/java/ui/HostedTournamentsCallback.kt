package ui

import androidx.lifecycle.MutableLiveData
import app.ui.TournamentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the host-tournament template response (null when the call failed) for UGT's TournamentHandler. */
class HostedTournamentsCallback(private val liveData: MutableLiveData<Any?>) : Callback<TournamentResponse> {
    override fun onResponse(call: Call<TournamentResponse>, response: Response<TournamentResponse>) {
        liveData.postValue(response)
    }

    override fun onFailure(call: Call<TournamentResponse>, t: Throwable) {
        liveData.postValue(null)
    }
}
