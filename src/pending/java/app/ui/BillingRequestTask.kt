package app.ui

import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import f1.q1_2
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BillingRequestTask(
    private val loadingState: q1_2<Int>,
    private val completedFlag: q1_2<Boolean>,
    private val billingInfo: BillingInfo,
    private val handler: PageViewModel
) : Function0<Unit> {
    /**
     * The OTP email is sent only while the loading state is zero; the completed flag is set either
     * way.
     */
    override fun invoke() {
        if (loadingState.value == 0) {
            val emailPayloadB = SendEmailOtpReference(handler)
            emailPayloadB.invoke(
                billingInfo,
                billingInfo.emailDetails.toString().toRequestBody(MediaType.b("application/json; charset=utf-8"))
            )
        }
        completedFlag.value = true
    }
}
