/*
 * ViewModel that sends a create-tournament request with the current auth token and returns a
 * LiveData that HostTournamentCallback fills when the call completes. initRepository must run
 * first, or the lateinit repository throws.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.Context
import app.util.MiniAppManager
import okhttp3.RequestBody

class TournamentViewModel2 : ViewModel() {
    lateinit var hostTournamentRepository: ServiceHolder

    fun requestTournaments(reqBody: RequestBody): MutableLiveData<Any> {
        // A new LiveData per call, so each caller observes only its own request's result.
        val liveData = MutableLiveData<Any>()
        hostTournamentRepository.firstService.createUserTournament(reqBody, MiniAppManager.utils.getAuthToken())
            .enqueue(HostTournamentCallback(liveData))
        return liveData
    }

    fun initRepository(context: Context) {
        this.hostTournamentRepository = ServiceHolder(context)
    }
}
