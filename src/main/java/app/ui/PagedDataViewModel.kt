/*
 * Starts an asynchronous getLeaderboard call on the secondary service with 10 and the requested
 * page. It returns a new LiveData that ApiCallback fills when the reply arrives.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class PagedDataViewModel : ViewModel() {
    fun fetchPage(context: Context, page: Int): MutableLiveData<Any?> {
        val secondaryService = NetworkModule(context).getSecondaryService()
        val response = MutableLiveData<Any?>()
        val retrofitCall = secondaryService.getLeaderboard(10, page)
        val callback = ApiCallback(response)
        retrofitCall.enqueue(callback)
        // Returned still empty; observers see a value only after the callback posts one.
        return response
    }
}
