package app.ui

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util.MiniAppManager

import okhttp3.RequestBody

class TournamentListViewModel : ViewModel() {
    lateinit var tournamentListRepo: ClientProvider

    fun initRepository(context: Context) {
        tournamentListRepo = ClientProvider(context)
    }

    /**
     * initRepository must run first, or the lateinit repo throws. Each call returns a new LiveData
     * that the callback fills later.
     */
    fun fetchTournamentList(requestBody: RequestBody): MutableLiveData<Any> {

        var data = MutableLiveData<Any>()
        tournamentListRepo.client.getTournamentList(requestBody).enqueue(
            LiveDataCallback6(data)
        )
        return data
    }
}
