/*
 * Returns a new LiveData for each request and hands it to ResponseCallback5 along with the
 * enqueued challenges call, so the value arrives later.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Response

internal class ArenaChallengeViewAllViewModel : ViewModel() {

    /**
     * Lateinit, so it must be set before getCategoryItems runs, or the access throws.
     */
    lateinit var arenaViewAllRepository: ApiClientHolder2

    fun getCategoryItems(id: String, storeId: String): MutableLiveData<Response<Any>?> {
        return MutableLiveData<Response<Any>?>().also { data ->
            arenaViewAllRepository.client.getChallenges(storeId, id).enqueue(ResponseCallback5(data))
        }
    }

    // The challenges of category id, under the name ViewAllC7 calls.
    fun getChallenges(id: String, storeId: String) = getCategoryItems(id, storeId)

}
