package app.ui

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util.MiniAppManager

import okhttp3.RequestBody

class TournamentListViewModel : ViewModel() {
    lateinit var tournamentListRepo: ClientProvider

    // The repository under the names the my-tournaments tabs set it by.
    var repository: ClientProvider
        get() = tournamentListRepo
        set(value) {
            tournamentListRepo = value
        }

    fun setProvider(provider: ClientProvider) {
        tournamentListRepo = provider
    }

    fun initRepository(context: Context) {
        tournamentListRepo = ClientProvider(context)
    }

    /**
     * initRepository must run first, or the lateinit repo throws. Each call returns a new LiveData
     * that the callback fills later.
     */
    fun fetchTournamentList(requestBody: RequestBody?): MutableLiveData<Any> {

        var data = MutableLiveData<Any>()
        // The arena tournaments (List<Tournament>) the sheet and the my-tournaments tabs read.
        tournamentListRepo.client.getTournaments(MiniAppManager.utils.getDefaultVersion(), requestBody).enqueue(
            LiveDataCallback6(data)
        )
        return data
    }
}
