package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.CrownResponseItem
import app.account.GopResponse
import app.account.GroupListItem
import app.session.ItemResponseCallback
import app.session.ListResponseCallback
import app.session.SessionState
import retrofit2.awaitResponse
import session.SessionStore

class PolicyViewModel : ViewModel() {

    /**
     * initRepository must run before loadPolicyList or loadSettings; until then apiRepo is unset
     * and either call throws UninitializedPropertyAccessException.
     */
    private lateinit var apiRepo : SessionState

    /**
     * Each call returns a new LiveData that only its own callback fills, so callers must observe
     * the instance returned here.
     */
    fun loadPolicyList(policyId: String): MutableLiveData<List<CrownResponseItem>> {
        val data = MutableLiveData<List<CrownResponseItem>>()
        val call = apiRepo.store.fetchPolicyList(policyId)
        call.enqueue(ListResponseCallback(data, apiRepo))
        return data
    }

    fun loadSettings(): MutableLiveData<GopResponse> {
        val settings = MutableLiveData<GopResponse>()
        val caller = apiRepo.store.fetchSettings(apiRepo.sessionKey)
        caller.enqueue(ItemResponseCallback(settings, apiRepo))
        return settings
    }

    fun initRepository(context: Context) {
        apiRepo = SessionState(context)
    }

    // The names the crowns wallet calls these by.
    fun init(context: Context) = initRepository(context)

    fun getTabs(group: String): MutableLiveData<List<CrownResponseItem>> = loadPolicyList(group)

    /**
     * The groups of the first entry of list_of_gop (the wallet's tabs); null on a non-2xx reply, a
     * missing body or a failed call, as loadSettings publishes null for them.
     */
    suspend fun getGroups(): List<GroupListItem?>? {
        val response = try {
            apiRepo.store.fetchSettings(apiRepo.sessionKey).awaitResponse()
        } catch (e: Exception) {
            SessionStore.log(1, "---ApiRepository---", "onFailure: ${e.message}")
            return null
        }
        return if (response.isSuccessful) response.body()?.listOfGop?.getOrNull(0)?.groups else null
    }

}
