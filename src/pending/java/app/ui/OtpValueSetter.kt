package app.ui

import f1.q1_2

class OtpValueSetter(val otpState: q1_2<String>) :
    (Any?) -> Unit {
    override fun invoke(otpValue: Any?) {
        // The cast is unchecked, so a null or non-String argument throws instead of being stored.
        otpState.value = otpValue as String
    }
}
