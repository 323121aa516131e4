package app.ui

import androidx.lifecycle.MutableLiveData
import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes a challenge score post's whole Response on to the LiveData (TournamentResultHandler reads
 * its code and body); a failure posts null.
 */
internal class PostScoreCallback(
    private val liveData: MutableLiveData<Any>,
    private val repository: ArenaRepository
) : Callback<ChallengePostScoreResponse> {

    override fun onResponse(call: Call<ChallengePostScoreResponse>, response: Response<ChallengePostScoreResponse>) {
        liveData.postValue(response)
    }

    override fun onFailure(call: Call<ChallengePostScoreResponse>, t: Throwable) {
        MiniAppManager.utils.logMessage(1, repository.context.javaClass.simpleName, "onFailure postChallengeScore: ${t.message}")
        liveData.postValue(null)
    }
}
