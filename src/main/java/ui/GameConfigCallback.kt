package ui

import androidx.lifecycle.MutableLiveData
import app.ui.TournamentGameItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the hostable games response (null when the call failed) for UGT's TournamentResponseFunction. */
class GameConfigCallback(private val liveData: MutableLiveData<Any?>) : Callback<ArrayList<TournamentGameItem>> {
    override fun onResponse(call: Call<ArrayList<TournamentGameItem>>, response: Response<ArrayList<TournamentGameItem>>) {
        liveData.postValue(response)
    }

    override fun onFailure(call: Call<ArrayList<TournamentGameItem>>, t: Throwable) {
        liveData.postValue(null)
    }
}
