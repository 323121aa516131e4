package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the slider list's holder from api/v1/sliders/sliderList: a 200 posts the slider the id
 * asked for (the first of the answer), any other code or a failure posts null.
 */
class SliderListCallback(private val liveData: MutableLiveData<SliderResponseItem?>) :
    Callback<ArrayList<SliderResponseItem>> {
    override fun onResponse(
        call: Call<ArrayList<SliderResponseItem>>,
        response: Response<ArrayList<SliderResponseItem>>
    ) {
        if (response.code() == 200) {
            liveData.postValue(response.body()?.firstOrNull())
        } else {
            liveData.postValue(null)
        }
    }

    override fun onFailure(call: Call<ArrayList<SliderResponseItem>>, t: Throwable) {
        liveData.postValue(null)
    }
}
