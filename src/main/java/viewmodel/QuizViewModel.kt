/*
 * Loads quiz pages and posts answers, each through a newly built GamifyApiClient, and publishes
 * into two shared holders: pages go into pageData and answer replies into answerData. quizResponse
 * and participateResponse are the same two holders under other names. getQuizData, getQuizDetails
 * and participateQuiz only forward their arguments. Because the holders are shared, the reply that
 * arrives last wins, which need not be the reply to the last request. Only a code of exactly 200
 * with a body counts as success.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.reward.QuizResponse
import app.session.GamifyApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore

class QuizViewModel : ViewModel() {
    /**
     * The log tag used by submitAnswer.
     */
    private var tag = "QuizViewModel"

    /**
     * Written only by loadPage and exposed read-only through pageData and quizResponse.
     */
    private val _pageData = MutableLiveData<QuizResponse>()
    val pageData: LiveData<QuizResponse>
        get() = _pageData

    /**
     * Written only by submitAnswer and exposed read-only through answerData and
     * participateResponse.
     */
    private val _answerData = MutableLiveData<QuizResponse>()
    val answerData: LiveData<QuizResponse>
        get() = _answerData

    // The names the quiz screen reads and asks for the pages and answers by.
    val quizResponse: LiveData<QuizResponse>
        get() = pageData
    /**
     * Reading this gives answerData itself, not a copy, so both names see every update.
     */
    val participateResponse: LiveData<QuizResponse>
        get() = answerData

    /**
     * Does the same as getQuizDetails; both hand all their arguments to loadPage unchanged.
     */
    fun getQuizData(context: Context, userSession: String, policyId: String, pageId: Int) {
        loadPage(context, userSession, policyId, pageId)
    }

    fun getQuizDetails(context: Context, userSession: String, policyId: String, pageId: Int) {
        loadPage(context, userSession, policyId, pageId)
    }

    /**
     * Forwards to submitAnswer, whose reply lands in participateResponse.
     */
    fun participateQuiz(context: Context, userSession: String, policyId: String, pageId: Int, optionIndex: Int) {
        submitAnswer(context, userSession, policyId, pageId, optionIndex)
    }

    /**
     * pageId is passed to fetchPage along with policyId, and the reply replaces whatever page was
     * published before.
     */
    fun loadPage(context: Context, userSession: String, policyId: String, pageId: Int) {
        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        val caller = apiService.fetchPage(policyId, pageId)
        caller.enqueue(object : Callback<QuizResponse> {
            override fun onResponse(call: Call<QuizResponse>, response: Response<QuizResponse>) {
                val code = response.code()
                // Unlike the other view models, any code other than 200 counts as failure, so a
                // 201 or 204 publishes null here.
                if(code == 200 && response.body() != null) {
                    val data = response.body()
                    _pageData.value = data
                } else {
                    _pageData.value = null
                }
            }

            // Network or conversion errors publish the same null as an error reply.
            override fun onFailure(call: Call<QuizResponse>, t: Throwable) {
                _pageData.value = null
            }

        })

    }

    fun submitAnswer(context: Context, userSession: String, policyId: String, pageId: Int, optionIndex: Int) {
        val jsObj = JSONObject()
        // For pageId 3 and optionIndex 1 the body holds page_id 3 and option_index 1, both as
        // numbers.
        jsObj.put("page_id", pageId)
        jsObj.put("option_index", optionIndex)
        val jsonString = jsObj.toString()
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = jsonString.toRequestBody(mediaType)

        // Logs the policy and the chosen option before the call goes out.
        SessionStore.log(1,tag,"policyId :$policyId")
        SessionStore.log(1,tag,"option_index :$optionIndex")

        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        // The page travels only in the JSON body; the call itself gets policyId, true and the
        // body.
        val caller = apiService.submitAnswer(policyId, true, requestBody)
        caller.enqueue(object : Callback<QuizResponse> {
            override fun onResponse(call: Call<QuizResponse>, response: Response<QuizResponse>) {
                val code = response.code()
                // The same exact-200 rule as loadPage applies here, and any other outcome
                // publishes null.
                if (code == 200 && response.body() != null) {
                    val data = response.body()
                    _answerData.value = data
                } else {
                    _answerData.value = null
                }
            }

            override fun onFailure(call: Call<QuizResponse>, t: Throwable) {
                _answerData.value = null
            }

        })

    }
}
