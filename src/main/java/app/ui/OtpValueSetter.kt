package app.ui

import androidx.compose.runtime.MutableState

class OtpValueSetter(val otpState: MutableState<String>) :
    (Any?) -> Unit {
    override fun invoke(otpValue: Any?) {
        // The cast is unchecked, so a null or non-String argument throws instead of being stored.
        otpState.value = otpValue as String
    }
}
