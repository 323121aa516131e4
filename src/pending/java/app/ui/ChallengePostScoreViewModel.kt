package app.ui

import androidx.fragment.app.r_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.MiniAppManager
import rt.c0_2

internal class ChallengePostScoreViewModel : ViewModel() {

    lateinit var challengePostScoreRepository: ArenaRepository

    fun postChallengeScore(id: String, reqBody: c0_2): MutableLiveData<Any> {
        val repository = challengePostScoreRepository
        val liveData = MutableLiveData<Any>()
        repository.apiService.postChallengeScore(id, MiniAppManager.utils.authToken, reqBody)
            .enqueue(PostScoreCallback(liveData, repository))
        return liveData
    }

    fun initRepository(context: r_2) {
        challengePostScoreRepository = ArenaRepository(context)
    }

}
