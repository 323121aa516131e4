package app.ui

import android.content.Context
import com.google.gson.JsonArray
import okhttp3.RequestBody
import retrofit2.Callback

// Function reference to the view model's getInvoice: resets the loading data and requests the invoice.
class GetInvoiceReference(
  val receiver: PageViewModel,
) : (Context, RequestBody) -> Unit {
  override fun invoke(ctx: Context, body: RequestBody) {
    // loadingData is cleared before the asynchronous request is enqueued.
    receiver.loadingData.postValue(null)
    @Suppress("UNCHECKED_CAST")
    NetworkModule(ctx).getSecondaryService().getInvoice(body)
      .enqueue(InvoiceCallback(receiver) as Callback<JsonArray>)
  }
}
