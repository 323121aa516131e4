/*
 * Builds a JSON body with the order id and passes it to onSuccess together with plans, but only
 * while loadingState is false. The flag is set to true before onSuccess is called, so later calls
 * do nothing until something sets it back to false.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.MyPlans
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PlanOrderCallback(
    val loadingState: MutableState<Boolean>, private val orderId: String,
    private val onSuccess: (MyPlans, RequestBody) -> Unit,
    val plans: MyPlans
) : () -> Unit {
    override fun invoke(){
            if (!loadingState.value) {
                val json = JSONObject()
                json.put("order_id", orderId)
                val request = json.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaType()
                )
                loadingState.value = true

                    onSuccess.invoke(plans, request)

            }
    }
}
