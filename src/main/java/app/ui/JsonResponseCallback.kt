/*
 * Posts the result of a JSON-array request to the presenter's errorData. On a 200 it posts the
 * response body; on any other code or a failure it posts an empty JsonArray, so observers get a
 * post in every outcome.
 */
package app.ui

import com.google.gson.JsonArray
import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JsonResponseCallback(@JvmField val presenter: PageViewModel) : Callback<JsonArray> {

    override fun onFailure(call: Call<JsonArray>, t: Throwable) {
        MiniAppManager.logMessage(1, presenter.tag, "throwable : " + t.message)
        presenter.errorData.postValue(JsonArray())
    }

    override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
        MiniAppManager.logMessage(1, presenter.tag, "onResponse status code : " + response.code())
        MiniAppManager.logMessage(1, presenter.tag, "onResponse response.body() : " + response.body())
        if (response.code() == 200) {
            // body() may be null here, and it is posted as is.
            presenter.errorData.postValue(response.body())
        } else {
            presenter.errorData.postValue(JsonArray())
        }
    }
}
