/*
 * Fetches a poll policy and submits a chosen option through the apiService of a newly built
 * GamifyApiClient, and publishes each reply through LiveData. loadPolicy writes to the shared
 * policyData holder and returns that same holder, so every load reaches every observer of it.
 * Non-2xx replies, empty bodies and failed calls all publish null, so an observer cannot tell them
 * apart. Both callbacks set value directly, which LiveData allows only on the main thread.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.PollResponse
import app.account.PollSubmitResult
import app.session.GamifyApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore

class ChoiceViewModel : ViewModel() {

    private val _policyData = MutableLiveData<PollResponse>()
    /**
     * Exposed as MutableLiveData, so this is the same object that loadPolicy writes to and
     * returns.
     */
    val policyData: MutableLiveData<PollResponse> get() = _policyData

    private val _optionResult = MutableLiveData<PollSubmitResult>()
    val optionResult: MutableLiveData<PollSubmitResult> get() = _optionResult

    /**
     * Returns before the reply arrives, and the holder keeps the previous load's value until then,
     * so a new observer first receives that older value.
     */
    fun loadPolicy(context: Context, policyId: String): MutableLiveData<PollResponse> {
        val userSession = SessionStore.getValue(context, SessionStore.userSessionKey, "s")
        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        val caller = apiService.fetchPolicy(policyId)
        caller.enqueue(object : Callback<PollResponse> {
            override fun onResponse(call: Call<PollResponse>, response: Response<PollResponse>) {
                val code = response.code()
                // isSuccessful means a 2xx code, so a 204 with no body still publishes null.
                if(response.isSuccessful && response.body() != null) {
                    _policyData.value = response.body()
                } else {
                    _policyData.value = null
                }
            }

            // Network and conversion errors end here, and they publish the same null as an error
            // reply.
            override fun onFailure(call: Call<PollResponse>, t: Throwable) {
                _policyData.value = null
            }

        })
        return _policyData
    }

    /**
     * Sends a JSON body such as {"option_index":2} for optionIndex 2. The result lands in a
     * LiveData of this call's own, which this method returns, so a retry's observer does not
     * first get a failed call's null.
     */
    fun submitOption(context: Context, policyId: String, optionIndex: Int): MutableLiveData<PollSubmitResult> {
        val result = MutableLiveData<PollSubmitResult>()
        var userSession = SessionStore.getValue(context, SessionStore.userSessionKey, "s")
        val jsObj = JSONObject()
        // For optionIndex 0 the body is {"option_index":0}, and the value is written as a number,
        // not as a string.
        jsObj.put("option_index", optionIndex)
        val jsonString = jsObj.toString()
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = jsonString.toRequestBody(mediaType)

        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        // policyId goes into the call as its own argument, and only the option index travels in
        // the JSON body.
        val caller = apiService.submitOption(policyId, true, requestBody)
        caller.enqueue(object : Callback<PollSubmitResult> {
            override fun onResponse(call: Call<PollSubmitResult>, response: Response<PollSubmitResult>) {
                val code = response.code()
                if(response.isSuccessful && response.body() != null) {
                    result.value = response.body()
                } else {
                    result.value = null
                }
            }

            // Writes only to this call's own result, so policyData is never touched by a submit.
            override fun onFailure(call: Call<PollSubmitResult>, t: Throwable) {
                result.value = null
            }

        })
        return result
    }
}
