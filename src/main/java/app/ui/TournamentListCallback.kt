/*
 * Retrofit callback that feeds the page view model's LiveData with the subscription list. A 200
 * posts the body as it is, which can be null. Any other code, or a network failure, is logged and
 * posts an empty list, so every completed call sets a value.
 */
package app.ui

import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TournamentListCallback(val viewModel: PageViewModel) :
    Callback<List<SubscriptionResponseItem>> {
    override fun onFailure(call: Call<List<SubscriptionResponseItem>>, t: Throwable) {
        MiniAppManager.utils.logMessage(1, viewModel.tag, "throwable : ${t.message}")
        viewModel.pageData.value = arrayListOf<SubscriptionResponseItem>()
    }

    override fun onResponse(
        call: Call<List<SubscriptionResponseItem>>,
        response: Response<List<SubscriptionResponseItem>>
    ) {
        MiniAppManager.utils.logMessage(
            1,
            viewModel.tag,
            "onResponse status code : ${response.code()}"
        )
        if (response.code() == 200) {
            viewModel.pageData.value = response.body()
        } else{
            viewModel.pageData.value = arrayListOf<SubscriptionResponseItem>()
        }
    }
}
