/*
 * ViewModel that posts a score request body through the repository held by an ArenaContextHolder.
 * It returns a LiveData that is passed to ScoreCallback to fill when the call finishes.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.MiniAppManager
import okhttp3.RequestBody

class PostScoreViewModel : ViewModel() {
    /**
     * init must run before postScore, or reading this lateinit field throws.
     */
    internal lateinit var postScoreRepo: ArenaContextHolder

    fun postScore(reqBody: RequestBody): MutableLiveData<Any> {
        val postData = MutableLiveData<Any>()
        postScoreRepo.repository.postScore(reqBody, MiniAppManager.utils.getDefaultVersion())
            .enqueue(ScoreCallback(postData, postScoreRepo))
        return postData
    }

    fun init(context: FragmentActivity) {
        postScoreRepo = ArenaContextHolder(context)
    }
}
