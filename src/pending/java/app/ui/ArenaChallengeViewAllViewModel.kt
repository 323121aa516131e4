package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class ArenaChallengeViewAllViewModel : ViewModel() {

    /**
     * This must be assigned before getCategoryItems runs, or UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var arenaViewAllRepository: ApiClientHolder2

    /**
     * Each call returns a new LiveData that ResponseCallback5 fills. Note that storeId is passed
     * before id.
     */
    fun getCategoryItems(id: String, storeId: String): MutableLiveData<Any?> {
        return MutableLiveData<Any?>().also { data ->
            arenaViewAllRepository.apiService.getViewAllItems(storeId, id).p(ResponseCallback5(data))
        }
    }

}
