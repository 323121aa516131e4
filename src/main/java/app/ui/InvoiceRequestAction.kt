/*
 * Runs as a no-argument action whose outcome depends on action. For 1, it builds a JSON body
 * holding the order id, sets state to true and hands the body to onSuccess. For 2 and for any
 * other value, it only shows a toast. While state is true every call does nothing, and nothing
 * here sets it back to false.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.MyPlans
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Requests the invoice of an order, or tells the user why it can't be requested yet. */
class InvoiceRequestAction(
    val state: MutableState<Boolean>,
    private val action: Int,
    private val orderId: String,
    private val onSuccess: (Context, RequestBody) -> Unit,
    private val context: Context,
    private val plans: MyPlans
) : () -> Unit {
    override fun invoke() {
            if (!state.value) {
                when (action) {
                    1 -> {
                        val json = JSONObject()
                        json.put("order_id", orderId)
                        val request = json.toString().toRequestBody(
                            "application/json; charset=utf-8".toMediaType()
                        )
                        // Set before onSuccess runs, so a second tap while the request is in
                        // progress is ignored even if onSuccess starts asynchronous work.
                        state.value = true
                        onSuccess.invoke(context, request)
                    }
                    2 -> {
                        // The toasts use plans as their context rather than context.
                        Toast.makeText(
                            plans,
                            "Invoice which is available and stored till 180 days, was sent on registered mail",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        Toast.makeText(
                            plans,
                            "Processing your invoice. Try again later.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
    }
}
