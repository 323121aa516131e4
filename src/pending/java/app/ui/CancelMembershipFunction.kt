package app.ui

import android.content.Context
import okhttp3.RequestBody

class CancelMembershipFunction(private val viewModel: AddressViewModel) : Function2<Context, RequestBody, Unit> {
    override fun invoke(context: Context, requestBody: RequestBody) {
        // This runs before enqueue, so it always precedes the SubscriptionCancelCallback result.
        viewModel.successData.postValue(null)
        val call = ApiRequestBuilder(context).getSecondaryService().cancelSubscription(requestBody)
        call.enqueue(SubscriptionCancelCallback(viewModel))
    }
}
