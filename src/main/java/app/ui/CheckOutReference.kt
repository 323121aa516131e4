/*
 * Clears the view model's emptyData and then enqueues a checkout request with the given body,
 * which ResponseCallback7 handles. Call it on the main thread, because setValue requires that.
 */
package app.ui

import android.content.Context
import okhttp3.RequestBody

class CheckOutReference(private val viewModel: AddressViewModel) :
    Function2<Context, RequestBody, Unit> {
    override fun invoke(p1: Context, p2: RequestBody) {
        viewModel.emptyData.setValue(null)
        NetworkModule(p1).getSecondaryService().checkoutOrder(p2)
            .enqueue(ResponseCallback7(viewModel))
    }
}
