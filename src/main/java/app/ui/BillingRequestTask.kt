/*
 * A no-argument callback that sends the billing info's email details through SendEmailOtpReference
 * when the loading state is 0, then marks the completed flag.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import androidx.compose.runtime.MutableState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BillingRequestTask(
    private val loadingState: MutableState<Int>,
    private val completedFlag: MutableState<Boolean>,
    private val billingInfo: BillingInfo,
    private val handler: PageViewModel
) : Function0<Unit> {
    override fun invoke() {
        if (loadingState.value == 0) {
            val emailPayloadB = SendEmailOtpReference(handler)
            emailPayloadB.invoke(
                billingInfo,
                billingInfo.emailDetails.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        }
        // This runs outside the check, so the flag becomes true even when loadingState is nonzero
        // and nothing was sent.
        completedFlag.value = true
    }
}
