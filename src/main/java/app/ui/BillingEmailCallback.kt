/*
 * Two-argument callback taking a verified flag and an email. When not verified, it sends an email
 * OTP request built from the billing info's email details. Once verified, it continues with the
 * selected mode, either saving the address or starting checkout. The casts throw if arg0 is not a
 * Boolean or arg1 is not a String.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BillingEmailCallback(
    val billingInfo: BillingInfo,
    val pageViewModel: PageViewModel
) : (Any?, Any?) -> Any {
    override fun invoke(arg0: Any?, arg1: Any?): Any {
        val verified = arg0 as Boolean
        val email = arg1 as String

        if (!verified) {
            val emailDetails = billingInfo.emailDetails
            // The email is put into emailDetails, which is then serialised as a UTF-8 JSON request
            // body.
            emailDetails.put("email", email)

            SendEmailOtpFunction(pageViewModel)(
                billingInfo,
                emailDetails.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        } else {
            val selection = billingInfo.selectedMode
            // Any selected mode other than ADDRESS or CHECKOUT does nothing once verified.
            if (selection == VerificationMethod.ADDRESS) {
                billingInfo.saveAddress { context, body ->
                    UpdateAddressAction(pageViewModel)(context, body)
                }
            } else if (selection == VerificationMethod.CHECKOUT) {
                billingInfo.startCheckout(
                    CheckOutReference(pageViewModel)
                )
            }
        }

        return Unit
    }
}
