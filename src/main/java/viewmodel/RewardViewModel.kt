/*
 * Loads a policy's day streaks and grants a reward, each through a newly built GamifyApiClient.
 * The replies go into LiveData holders, and each holder is also mirrored as a StateFlow for
 * readers that want states. When a granted reward carries rewardSuccess true and a balance list,
 * the balances become a JSON array that is handed to SessionStore.observer. Error replies and
 * failed calls publish null. fetchStreaks, getStreaksData and fetchReward only forward to
 * loadStreaks and rewardUser.
 */
package viewmodel

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.DayStreaksResponse
import app.account.RewardAccount
import app.api2.ApiUtils
import app.session.GamifyApiClient
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore

class RewardViewModel : ViewModel() {

    /**
     * Written only by loadStreaks and read through streakData and streaksResponse.
     */
    private val _streakData = MutableLiveData<DayStreaksResponse>()

    private val _rewardData = MutableLiveData<RewardAccount>()
    val rewardData: LiveData<RewardAccount>
        get() = _rewardData

    val streakData: LiveData<DayStreaksResponse> get() = _streakData

    // The same replies as states, for the streaks screen's composition (null until one arrives).
    val streaksResponse: StateFlow<DayStreaksResponse?> =
        _streakData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * With SharingStarted.Eagerly the mirror collects as soon as the view model exists and stops
     * when viewModelScope ends. It holds null until the first reward reply arrives.
     */
    val rewardResponse: StateFlow<RewardAccount?> =
        _rewardData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * An expression-bodied alias that starts the same request as getStreaksData.
     */
    fun fetchStreaks(context: Context, policyId: String) = loadStreaks(context, policyId)

    fun fetchReward(context: Context, policyId: String) = rewardUser(context, policyId)

    // The name the streaks screen asks for them by (StreaksRequestCallback).
    fun getStreaksData(context: Context, policyId: String) {
        loadStreaks(context, policyId)
    }

    /**
     * Each call replaces the published streaks, whether it ends in success or in null.
     */
    fun loadStreaks(context: Context, policyId: String) {
        val userSession = SessionStore.getValue(context, SessionStore.userSessionKey, "s")

        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        val caller = apiService.fetchStreaks(policyId)
        caller.enqueue(object : Callback<DayStreaksResponse> {
            override fun onResponse(call: Call<DayStreaksResponse>, response: Response<DayStreaksResponse>) {
                val code = response.code()
                // A 2xx reply with a body is logged and then published; anything else publishes
                // null.
                if(response.isSuccessful && response.body() != null) {
                    val data = response.body()
                    val tag = ApiUtils.tag
                    SessionStore.log(1,tag,"streaks onResponse data: $data")
                    _streakData.value = data
                } else {
                    _streakData.value = null
                }
            }

            override fun onFailure(call: Call<DayStreaksResponse>, t: Throwable) {
                _streakData.value = null
            }
        })
    }


    /**
     * "ge_client" is passed to rewardUser as it stands, and policyId picks the reward.
     */
    fun rewardUser(context: Context, policyId: String) {
        SessionStore.getValue(context, SessionStore.userSessionKey, "s")

        val gamifyApi =  GamifyApiClient(context)
        val apiService = gamifyApi.apiService
        val caller = apiService.rewardUser(policyId, "ge_client")
        caller.enqueue(object : Callback<RewardAccount> {
            override fun onResponse(call: Call<RewardAccount>, response: Response<RewardAccount>) {
                // These logs run before the success check, so an error reply is logged too, with
                // its body printed as "null".
                SessionStore.log(1,ApiUtils.tag,"rewardTheUser onResponse code: ${response.code()}")
                SessionStore.log(1,ApiUtils.tag,"rewardTheUser onResponse: ${response.body().toString()}")
                val code = response.code()
                val body = response.body()
                if(response.isSuccessful && body != null) {
                    // The account is published before the rewardSuccess check, so observers
                    // receive it even when no balances are handed off.
                    _rewardData.value = body
                    val data = body
                    val tb = data.totalBalance
                    // rewardSuccess is compared with true, so a null or false flag skips the
                    // handoff, as does a null balance list.
                    if (data.rewardSuccess == true && tb != null) {
                        // Each balance becomes a {currencyType: currencyValue} entry for the observer
                        val jsReward = JSONArray()
                        tb.forEach {
                            val thisTb = it
                            val jsonobj = JSONObject()
                            // Null elements and null currency types are dropped. For balances
                            // [(coins, 50), (null, 5)] the array becomes [{"coins":50}]. With
                            // org.json, putting a null value removes the key, so a null
                            // currencyValue leaves {} in the array.
                            if (thisTb?.currencyType != null) {
                                jsonobj.put(thisTb.currencyType, thisTb.currencyValue)
                                jsReward.put(jsonobj)
                            }
                        }
                        SessionStore.log(1,ApiUtils.tag,"rewardTheUser jsonArray: $jsReward")
                        // When SessionStore.observer is null, the array is only logged and not
                        // passed on.
                        SessionStore.observer?.handleDeepLink(jsReward)
                    }
                    SessionStore.log(1,ApiUtils.tag,"rewardTheUser response: $data")
                } else {
                    _rewardData.value = null
                }
            }

            // Logs and prints the error, then publishes null just as an error reply does.
            override fun onFailure(call: Call<RewardAccount>, t: Throwable) {
                SessionStore.log(1,ApiUtils.tag,"rewardTheUser onFailure: ${t.message}")
                t.printStackTrace()
                _rewardData.value = null
            }
        })
    }

}
