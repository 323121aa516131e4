package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the create-tournament response (null when the call failed) for UGT's CreateTournamentCallback. */
class HostTournamentCallback(private val liveData: MutableLiveData<Any>) : Callback<UserTournament> {
    override fun onResponse(call: Call<UserTournament>, response: Response<UserTournament>) {
        liveData.postValue(response)
    }

    override fun onFailure(call: Call<UserTournament>, t: Throwable) {
        liveData.setValue(null)
    }
}
