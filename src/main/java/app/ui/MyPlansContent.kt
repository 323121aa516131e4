/*
 * Compose content for the MyPlans screen. On every composition it sets the status bar colour and
 * turns off decor fitting. It observes three view-model LiveData streams and starts toast
 * coroutines whenever the invoice or cancel message changes. It then lays out a column with the
 * action bar and PlansUI. The two remembered flags are shared between those coroutines and
 * PlansUI. The invoice and cancel actions each turn an order id into a JSON request body before
 * calling into the view model.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.galsavik.jiogamessdk.activity.cloud.MyPlans
import com.google.gson.JsonArray
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.util.MiniAppManager

class MyPlansContent(val plans: MyPlans, val viewModel: PageViewModel) {

    @Composable
    operator fun invoke() {
        // The same two colours are chosen by isFirstRun for the column background below, so change
        // both together.
        plans.window.setStatusBarColor(Color(if (MiniAppManager.utils.isFirstRun) 4279505940 else 4294309365).toArgb())
        // With decor fitting off, content draws behind the system bars; the 40dp top Spacer
        // offsets it.
        WindowCompat.setDecorFitsSystemWindows(plans.window, false)
        // The LiveData fields are raw: errorData carries the plans, loadingData the invoice
        // message and successData the cancel message.
        @Suppress("UNCHECKED_CAST")
        val errorData: State<JsonArray?> = viewModel.errorData.observeAsState() as State<JsonArray?>
        @Suppress("UNCHECKED_CAST")
        val loadingData: State<String?> = viewModel.loadingData.observeAsState() as State<String?>
        @Suppress("UNCHECKED_CAST")
        val successData: State<String?> = viewModel.successData.observeAsState() as State<String?>
        // remember keeps these flags across recompositions, so the effects and PlansUI see each
        // other's writes.
        val isErrorData: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isSuccessData: MutableState<Boolean> = remember { mutableStateOf(false) }
        // The effect is keyed on the message value, so it restarts only when the text changes; the
        // same message emitted twice in a row does not run it again.
        LaunchedEffect(loadingData.value) {
            PlanErrorToast(loadingData, isErrorData, plans).invoke(this)
        }
        LaunchedEffect(successData.value) {
            PlanToastCoroutine(successData, isSuccessData, plans).showPlanToast()
        }
        val arrangement: Arrangement.Vertical = Arrangement.Top
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        val modifier: Modifier = Modifier.Companion.fillMaxWidth().background(if (MiniAppManager.utils.isFirstRun) Color(4279505940) else Color(4294309365))
        Column(modifier, arrangement, horizontalAlignment) {
            Spacer(Modifier.Companion.height(40.dp))
            plans.RenderActionBar("My Plans")
            Spacer(Modifier.Companion.height(20.dp))
            // The invoice and cancel buttons hand over the plan's order id, sent as {"order_id": ...}.
            plans.PlansUI(isSuccessData, isErrorData, errorData, PlanFetchReference(viewModel),
                { _, orderId -> GetInvoiceReference(viewModel)(plans, orderIdBody(orderId)) },
                { _, orderId -> CancelMembershipFunction(viewModel)(plans, orderIdBody(orderId)) })
        }
    }

    /**
     * For example, order id "A1" becomes the body {"order_id":"A1"}. JSONObject escapes any quotes
     * in the id.
     */
    private fun orderIdBody(orderId: String) =
        JSONObject().put("order_id", orderId).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
}
