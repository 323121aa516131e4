/*
 * Runs the billing verification step chosen on BillingInfo. It either validates an emailed OTP by
 * sending a JSON request body, or saves the address. The loading flag guards against repeated
 * submissions.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Submits the OTP or the address once; further calls are ignored while the loading flag is set.
 */
class BillingSubmitAction(
    private val loading: MutableState<Boolean>,
    private val otp: MutableState<String>,
    private val info: BillingInfo,
    private val callback: AddressViewModel
) : () -> Unit {
    
    override fun invoke() {
        // This class never resets the flag, so every later submit is ignored until something else
        // sets it back to false.
        if (loading.value) return
        loading.value = true

        when (info.selectedMode) {
            VerificationMethod.OTP -> {
                // The body pairs the email already stored in emailDetails with the OTP the user
                // typed.
                val json = JSONObject().apply {
                    put("email", info.emailDetails.getString("email"))
                    put("otp", otp.value)
                }
                ValidateEmailOtpFunction(callback).invoke(
                    info,
                    json.toString().toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                )
            }
            VerificationMethod.ADDRESS -> {
                info.saveAddress(
                    AddressUpdateReference(callback)
                )
            }
            else -> {}
        }
    }
}
