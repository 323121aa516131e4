/*
 * Runs as a suspend block on a coroutine scope and acts on a three-way flag: null means no result
 * yet and does nothing, true selects CHECKOUT, enables logging and starts checkout with a
 * reference built from the view model, and false shows a short toast and sets the content flag to
 * false.
 */
package app.ui

import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.galsavik.jiogamessdk.activity.cloud.BillingInfo

import kotlinx.coroutines.CoroutineScope

import app.util.MiniAppManager

// Reacts to the result of saving the address: continues to checkout on success, reports the failure otherwise
class AddressSaveCoroutine(
    private val addressComplete: State<Boolean?>,
    private val billingInfo: BillingInfo,
    private val viewModel: AddressViewModel,
    private val showContent: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (addressComplete.value != null) {
            if (addressComplete.value == true) {
                billingInfo.selectedMode = VerificationMethod.CHECKOUT
                MiniAppManager.utils.setLoggingEnabled(true)
                billingInfo.startCheckout(CheckOutReference(viewModel))
            } else {
                Toast.makeText(billingInfo, "Failed updating address. Try again", Toast.LENGTH_SHORT).show()
                showContent.value = false
            }
        }
    }
}
