/*
 * Handles the outcome of an OTP request held in Compose state, ending the loading indicator and
 * showing a toast for success or failure.
 */
package app.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.galsavik.jiogamessdk.activity.cloud.BillingInfo

internal fun sendOtpAction(
    otpResult: State<Boolean?>,
    loadingState: MutableState<Boolean>,
    billingInfo: BillingInfo,
    otpSentState: MutableState<Boolean>,
    context: Context,
) {
    // A null result means no answer yet, so nothing changes; a true result also records OTP as the
    // billing mode and marks the code as sent.
    otpResult.value?.let { isSent ->
        loadingState.value = false
        if (isSent) {
            billingInfo.selectedMode = VerificationMethod.OTP
            otpSentState.value = true
            Toast.makeText(context, "OTP sent successfully", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(context, "Could not process your request. Try again later", Toast.LENGTH_SHORT).show()
        }
    }
}
