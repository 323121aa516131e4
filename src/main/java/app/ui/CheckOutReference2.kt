/*
 * Clears emptyData on the view model, then enqueues checkoutOrder with the given body, handing the
 * reply to ResponseCallback7.
 */
package app.ui

import android.content.Context
import okhttp3.RequestBody

internal class CheckOutReference2(private val receiver: PageViewModel) :
    Function2<Context, RequestBody, Unit> {
    override fun invoke(context: Context, body: RequestBody) {
        receiver.emptyData.postValue(null)
        NetworkModule(context).getSecondaryService().checkoutOrder(body).enqueue(ResponseCallback7(receiver))
    }
}
