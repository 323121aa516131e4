package app.ui

import android.content.Context
import okhttp3.RequestBody

// Function reference to the view model's getInvoice: resets the loading data and requests the invoice.
class GetInvoiceReference(
  val receiver: PageViewModel,
) : (Context, RequestBody) -> Unit {
  override fun invoke(ctx: Context, body: RequestBody) {
    // loadingData is cleared before the asynchronous request is enqueued.
    receiver.loadingData.postValue(null)
    NetworkModule(ctx).getApiService().getInvoice(body)
      .enqueue(InvoiceCallback(receiver))
  }
}
