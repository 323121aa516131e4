/*
 * Retrofit callback for a subscription-cancel request. It logs the outcome and posts a user-facing
 * message to the view model's successData. A network failure and any status other than 200 post
 * the same retry message.
 */
package app.ui

import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionCancelCallback(private val viewModel: PageViewModel) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        MiniAppManager.utils.logMessage(
            1,
            viewModel.tag,
            "throwable : ${t.message}"
        )
        viewModel.successData.postValue("Couldn't cancel subscription. Try later")
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        MiniAppManager.utils.logMessage(
            1,
            viewModel.tag,
            "onResponse status code : ${response.code()}"
        )
        // The check is for exactly 200, so another 2xx code such as 204 is reported as a failure.
        if (response.code() == 200) {
            viewModel.successData.postValue("Subscription cancelled successfully")
        }else {
            viewModel.successData.postValue("Couldn't cancel subscription. Try later")

        }
    }
}
