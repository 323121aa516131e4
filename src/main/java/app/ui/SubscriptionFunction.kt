/*
 * Fetches the subscription list: it first clears the page data to null, then sends the request
 * asynchronously with the given params, and TournamentListCallback fills the view model.
 */
package app.ui

import android.content.Context

class SubscriptionFunction(private val viewModel: AddressViewModel) : (Context, Map<*, *>?) -> Unit {
    override fun invoke(context: Context, params: Map<*, *>?) {
        viewModel.pageData.postValue(null)
        ApiRequestBuilder(context).getSecondaryService().getSubscriptionList(params as Map<String, String>).enqueue(
            TournamentListCallback(viewModel)
        )
    }
}
