/*
 * Coroutine body that reacts to an OTP validation result, where null means no result yet and does
 * nothing. True marks the email verified, switches the billing screen to the address step, marks
 * the tutorial seen and saves the address through UpdateAddressReference. False shows an error
 * toast and sets validState to false.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import app.util.MiniAppUtils
import app.util.UtilApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class OtpValidationCoroutine(
    private val otpState: State<Boolean?>,
    private val billingInfo: BillingInfo,
    private val checkout: PageViewModel,
    private val validState: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (otpState.value != null) {
            if (otpState.value == true) {
                UtilApi.markVerifyEmail(billingInfo, MarkVerifyEmailHandler(billingInfo))
                billingInfo.selectedMode = VerificationMethod.ADDRESS
                MiniAppUtils.setHasSeenTutorial(true)
                billingInfo.saveAddress { context, body -> UpdateAddressReference(checkout)(context, body) }
            } else {
                Toast.makeText(billingInfo, "Failed validating OTP. Try again", Toast.LENGTH_SHORT)
                    .show()
                validState.value = false
            }
        }
    }
}
