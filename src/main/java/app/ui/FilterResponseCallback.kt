package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts one page of a filtered category list. A failure, an error status or an empty body reaches
 * observers as null, which the list treats as a failed page.
 */
class FilterResponseCallback(private val data: MutableLiveData<CategoryListResponse?>) : Callback<CategoryListResponse> {
    override fun onResponse(call: Call<CategoryListResponse>, response: Response<CategoryListResponse>) {
        data.postValue(if (response.isSuccessful) response.body() else null)
    }

    override fun onFailure(call: Call<CategoryListResponse>, t: Throwable) {
        data.postValue(null)
    }
}
