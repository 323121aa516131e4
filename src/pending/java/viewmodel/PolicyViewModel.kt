package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.CrownResponseItem
import app.account.GopResponse
import app.session.ItemResponseCallback
import app.session.ListResponseCallback
import app.session.SessionState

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

}
