/*
 * Sends a cancel-subscription request with the given body and routes the reply to the view model
 * through SubscriptionCancelCallback.
 */
package app.ui

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback

class CancelMembershipFunction(private val viewModel: AddressViewModel) : Function2<Context, RequestBody, Unit> {
    override fun invoke(context: Context, requestBody: RequestBody) {
        // Posts null before the request, so observers of successData get null rather than the
        // previous result.
        viewModel.successData.postValue(null)
        val call = ApiRequestBuilder(context).getSecondaryService().cancelSubscription(requestBody)
        @Suppress("UNCHECKED_CAST")
        call.enqueue(SubscriptionCancelCallback(viewModel) as Callback<JsonObject>)
    }
}
