package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.MiniAppManager
import java.util.HashMap

class CategoryViewModel : ViewModel() {
    var repository: ApiClientHolder? = null

    /**
     * The client is created on first use and reused afterwards. Each call returns a new LiveData
     * that the callback fills.
     */
    fun fetchCategory(context: Context, categoryId: String): MutableLiveData<Any?> {
        if (repository == null) repository = ApiClientHolder(context)
        val data = MutableLiveData<Any?>()
        repository!!.apiService.getGamesByCategory(categoryId, MiniAppManager.utils.getSessionToken())
            .enqueue(CategoryResponseCallback(data))
        return data
    }

    fun fetchByFilters(context: Context, filter: HashMap<String?, Any?>?): MutableLiveData<Any?> {
        if (repository == null) repository = ApiClientHolder(context)
        val data = MutableLiveData<Any?>()
        // The filter map is passed through unchanged, including null.
        repository!!.apiService.getGamesByFilters(filter)
            .enqueue(FilterResponseCallback(data))
        return data
    }
}
