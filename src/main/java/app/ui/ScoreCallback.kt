package app.ui

import app.util.MiniAppManager
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the answer of a score post to postData, where PostScoreDialog reads its status and
 * message: the body of a successful reply, or the error body read as a BaseResponse, so a "fail"
 * status with its message reaches the dialog. A failed call delivers null.
 */
internal class ScoreCallback(
    private val postData: MutableLiveData<Any>,
    private val holder: ArenaContextHolder
) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        if (response.isSuccessful) {
            postData.postValue(response.body())
        } else {
            val error = response.errorBody()?.string()
            postData.postValue(if (error.isNullOrEmpty()) null else try {
                Gson().fromJson(error, BaseResponse::class.java)
            } catch (e: JsonParseException) {
                null
            })
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        MiniAppManager.utils.logMessage(1, holder.context.javaClass.simpleName, "onFailure postScore: ${t.message}")
        postData.postValue(null)
    }
}
