/*
 * Starts network requests for a category's slider data or for a filtered category list, and gives
 * each caller a new LiveData that the enqueued callback fills later. The API holder is created on
 * the first call that needs it and reused after that.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.MiniAppManager
import java.util.HashMap

class CategoryViewModel : ViewModel() {
    var repository: ApiClientHolder? = null

    fun fetchCategory(context: Context, categoryId: String): MutableLiveData<SliderItem?> {
        if (repository == null) repository = ApiClientHolder(context)
        val data = MutableLiveData<SliderItem?>()
        repository!!.apiClient.getCategoryList(categoryId, MiniAppManager.utils.getSessionToken())
            .enqueue(CategoryResponseCallback(data))
        // The LiveData is returned before the request finishes, so it starts out with no value.
        return data
    }

    fun fetchByFilters(context: Context, filter: HashMap<String, String>): MutableLiveData<CategoryListResponse?> {
        if (repository == null) repository = ApiClientHolder(context)
        val data = MutableLiveData<CategoryListResponse?>()
        // The filter map is passed through unchanged.
        repository!!.apiClient.getGameMaster(filter)
            .enqueue(FilterResponseCallback(data))
        return data
    }
}
