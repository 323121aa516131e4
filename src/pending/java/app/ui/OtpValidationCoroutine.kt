package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import app.util.MiniAppUtils
import app.util.UtilApi
import f1.q1_2
import f1.w3_2
import kotlinx.coroutines.CoroutineScope

internal class OtpValidationCoroutine(
    private val otpState: w3_2,
    private val billingInfo: BillingInfo,
    private val checkout: PageViewModel,
    private val validState: q1_2<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null state means validation has not finished, so nothing happens.
        if (otpState.value_2 != null) {
            // On success, verification is reported, the mode moves to ADDRESS and the address is
            // saved. On failure the user is told and validState is set to false.
            if (otpState.value_2 == true) {
                UtilApi.markVerifyEmail2(billingInfo, MarkVerifyEmailHandler(billingInfo))
                billingInfo.selectedMode = VerificationMethod.ADDRESS
                MiniAppUtils.setHasSeenTutorial(true)
                BillingInfo.saveAddress(billingInfo, UpdateAddressReference(checkout))
            } else {
                Toast.makeText(billingInfo, "Failed validating OTP. Try again", Toast.LENGTH_SHORT)
                    .show()
                validState.setValue(false)
            }
        }
    }
}
