/*
 * Submits spin-wheel selections and grants rewards, each call through a newly built
 * GamifyApiClient. submitSelections publishes its reply into selectionData. rewardUser publishes
 * each reply into both rewardData and secondaryRewardData. When the reward succeeds with
 * rewardSuccess true, rewardUser also passes the balances, as a JSON array, to
 * SessionStore.observer. Error replies and failed calls publish null into the matching holders.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.RewardAccount
import app.api2.ApiUtils
import app.rewards.NewSpinWheelResponse
import app.session.GamifyApiClient
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore

class SelectionViewModel : ViewModel() {

    private val _selectionData = MutableLiveData<NewSpinWheelResponse>()
    val selectionData: LiveData<NewSpinWheelResponse>
        get() = _selectionData

    private val _rewardData = MutableLiveData<RewardAccount>()
    val rewardData: LiveData<RewardAccount>
        get() = _rewardData

    private val _secondaryRewardData = MutableLiveData<RewardAccount>()
    /**
     * Exposed as MutableLiveData. In this class it always receives the same value as rewardData,
     * at the same moment.
     */
    val secondaryRewardData: MutableLiveData<RewardAccount>
        get() = _secondaryRewardData

    /**
     * The list goes into the call as it is, together with true, and each reply replaces the
     * previous selectionData value.
     */
    fun submitSelections(context: Context, data: List<String>) {
        SessionStore.getValue(context, SessionStore.userSessionKey, "s")

        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        val caller = apiService.submitSelections(data, true)
        caller.enqueue(object : Callback<NewSpinWheelResponse> {
            override fun onResponse(call: Call<NewSpinWheelResponse>, response: Response<NewSpinWheelResponse>) {
                val code = response.code()
                // Only a 2xx reply with a body is published; anything else, including a 204,
                // publishes null.
                if(response.isSuccessful && response.body() != null) {
                    _selectionData.value = response.body()
                } else {
                    _selectionData.value = null
                }
            }

            // Network and conversion errors also end in null.
            override fun onFailure(call: Call<NewSpinWheelResponse>, t: Throwable) {
                _selectionData.value = null
            }

        })

    }

    /**
     * The spin wheel policies named by sdkKeys (their ids): submitSelections, whose answer lands in
     * selectionData.
     */
    fun fetchSpinWheelPolicy(context: Context, sdkKeys: List<Any?>) {
        // Each key becomes its toString, so [12, null, "a"] is sent as ["12", "null", "a"], and a
        // null key is sent as the text "null".
        submitSelections(context, sdkKeys.map { it.toString() })
    }

    /**
     * Works like the reward call in RewardViewModel, but publishes into two holders.
     */
    fun rewardUser(context: Context, policyId: String) {
        SessionStore.getValue(context, SessionStore.userSessionKey, "s")

        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        val caller = apiService.rewardUser(policyId, "ge_client")
        caller.enqueue(object : Callback<RewardAccount> {
            override fun onResponse(call: Call<RewardAccount>, response: Response<RewardAccount>) {
                SessionStore.log(1,ApiUtils.tag,"rewardTheUser onResponse code: ${response.code()}")
                SessionStore.log(1,ApiUtils.tag,"rewardTheUser onResponse: ${response.body().toString()}")
                val code = response.code()
                val body = response.body()
                if(response.isSuccessful && body != null) {
                    // Both holders are set before the rewardSuccess check, so observers of either
                    // one receive the account even when no handoff follows.
                    _rewardData.value = body
                    _secondaryRewardData.value = body
                    val data = body
                    val tb = data.totalBalance
                    // A null or false flag, or a null balance list, skips building the array.
                    if (data.rewardSuccess == true && tb != null) {
                        // Each balance becomes a {currencyType: currencyValue} entry for the observer
                        val jsReward = JSONArray()
                        tb.forEach {
                            val thisTb = it
                            val jsonobj = JSONObject()
                            // Entries with a null element or a null currencyType are left out. For
                            // [(gems, 3), null] the array is [{"gems":3}].
                            if (thisTb?.currencyType != null) {
                                jsonobj.put(thisTb.currencyType, thisTb.currencyValue)
                                jsReward.put(jsonobj)
                            }
                        }
                        SessionStore.log(1,ApiUtils.tag,"rewardTheUser jsonArray: $jsReward")
                        // When no observer is set, the array is only logged.
                        SessionStore.observer?.handleDeepLink(jsReward)
                    }
                    SessionStore.log(1,ApiUtils.tag,"rewardTheUser response: $data")
                } else {
                    // Both holders are cleared together, so they stay equal after an error reply
                    // as well.
                    _rewardData.value = null
                    _secondaryRewardData.value = null
                }
            }

            override fun onFailure(call: Call<RewardAccount>, t: Throwable) {
                SessionStore.log(1,ApiUtils.tag,"rewardTheUser onFailure: ${t.message}")
                t.printStackTrace()
                // A failed call clears both holders, as an error reply does.
                _rewardData.value = null
                _secondaryRewardData.value = null
            }
        })
    }


}
