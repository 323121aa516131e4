package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the category header of a category list request. A failure, an error status or an empty
 * body reaches observers as null.
 */
class CategoryResponseCallback(private val data: MutableLiveData<SliderItem?>) : Callback<SliderItem> {
    override fun onResponse(call: Call<SliderItem>, response: Response<SliderItem>) {
        data.postValue(if (response.isSuccessful) response.body() else null)
    }

    override fun onFailure(call: Call<SliderItem>, t: Throwable) {
        data.postValue(null)
    }
}
