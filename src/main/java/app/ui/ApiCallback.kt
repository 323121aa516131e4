/*
 * Turns the outcome of a leaderboard Retrofit call into one LiveData update: the parsed body on
 * status 200, and null otherwise, including on a network failure.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallback(val continuation: MutableLiveData<Any?>) : Callback<LeaderBoardResponse> {
    override fun onResponse(call: Call<LeaderBoardResponse>, response: Response<LeaderBoardResponse>) {
        val code = ResponseUtils.getResponseCode(call, "call", response, "response")
        // Any code other than exactly 200, such as 201 or 404, posts null.
        if (code == 200) {
            continuation.postValue(response.body());
        }else{
            continuation.postValue(null);
        }
    }
    override fun onFailure(call: Call<LeaderBoardResponse>, t: Throwable) {
        continuation.postValue(null);
    }


}
