/*
 * Wraps a BillingInfo together with two pieces of state and two callbacks, so the address details
 * composable can be held as a plain object and shown later from a composable context.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import okhttp3.RequestBody

class BillingComposableLambda(
    private val billingInfo: BillingInfo,
    private val stateHolder: MutableState<Boolean>,
    private val modifierState: State<Boolean?>,
    private val onAction: Function3<Context, String, MutableState<Boolean>, Unit>,
    private val onRender: Function2<Context, RequestBody, Unit>
) {
    /**
     * Must be called from composable code; it passes the stored values unchanged to
     * UserAddressDetails.
     */
    @Composable
    operator fun invoke() {
        // Call the composable function with the provided parameters
        billingInfo.UserAddressDetails(
            stateHolder,
            modifierState,
            onAction,
            onRender
        )
    }
}
