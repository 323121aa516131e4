/*
 * Posts a challenge score through the ArenaRepository's API service and returns a LiveData that
 * PostScoreCallback fills once the call completes. initRepository must run first; otherwise
 * reading the lateinit repository throws UninitializedPropertyAccessException.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.MiniAppManager
import okhttp3.RequestBody

internal class ChallengePostScoreViewModel : ViewModel() {

    lateinit var challengePostScoreRepository: ArenaRepository

    /**
     * Each call makes a new LiveData. Because the request is enqueued asynchronously, the returned
     * LiveData is still empty when this method returns.
     */
    fun postChallengeScore(id: String, reqBody: RequestBody): MutableLiveData<Any> {
        val repository = challengePostScoreRepository
        val liveData = MutableLiveData<Any>()
        repository.apiService.postChallengeScore(id, MiniAppManager.utils.getAuthToken(), reqBody)
            .enqueue(PostScoreCallback(liveData, repository))
        return liveData
    }

    fun initRepository(context: FragmentActivity) {
        challengePostScoreRepository = ArenaRepository(context)
    }

}
