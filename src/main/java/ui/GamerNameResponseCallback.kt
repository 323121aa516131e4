package ui

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts true to the given LiveData only for HTTP 200 of the gamer name validation. Any other code or
 * a failed call posts false.
 */
class GamerNameResponseCallback(private val response: MutableLiveData<Any>) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, result: Response<JsonObject>) {
        response.postValue(result.code() == 200)
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        response.postValue(false)
    }
}
