/*
 * Function object that clears the view model's errorData, then enqueues a subscription-status
 * request whose reply JsonResponseCallback handles for that same view model.
 */
package app.ui

import android.content.Context

class PlanFetchReference(private val viewModel: PageViewModel) : (Context) -> Unit {
    override fun invoke(context: Context) {
        viewModel.errorData.postValue(null)
        val api = NetworkModule(context).getSecondaryService()
        val call = api.getSubscriptionStatus()
        val callback = JsonResponseCallback(viewModel)
        call.enqueue(callback)
    }
}
