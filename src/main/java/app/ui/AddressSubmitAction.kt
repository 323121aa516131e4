/*
 * Handles a submit of the billing address form as a no-argument function. The first valid submit
 * marks the form saved, copies the field states into the billing info's address details, stores
 * the full name through the MiniAppManager utilities, and passes the tutorial flag and session
 * token to onSaved. An invalid submit shows a toast instead. Once isSaved is true, every later
 * invoke does nothing.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import app.util.MiniAppManager

internal class AddressSubmitAction(
    private val isSaved: MutableState<Boolean>,
    private val isValid: MutableState<Boolean>,
    private val billingInfo: BillingInfo,
    private val fullName: MutableState<String>,
    private val address: MutableState<String>,
    private val pincode: MutableState<String>,
    private val city: MutableState<String>,
    private val stateIndex: MutableState<Int>,
    private val context: Context,
    private val onSaved: (Any?, Any?) -> Any?,
    private val sessionToken: MutableState<String>,
) : () -> Any {
    override fun invoke(): Any {
        if (!isSaved.value) {
            if (isValid.value) {
                // The flag is set before any other work, so a second tap during saving sees true
                // and returns at once.
                isSaved.value = true

                billingInfo.addressDetails.put("full_name", fullName.value)
                billingInfo.addressDetails.put("addressType", "permanent")
                billingInfo.addressDetails.put("address", address.value)
                billingInfo.addressDetails.put("pincode", pincode.value)
                billingInfo.addressDetails.put("city", city.value)
                // The state index is zero-based but the stored state code is one-based: index 0 is
                // stored as "1", index 4 as "5".
                billingInfo.addressDetails.put("state", (stateIndex.value + 1).toString())
                billingInfo.addressDetails.put("country", "IN")

                MiniAppManager.utils.setPendingGameUrl(fullName.value)

                MiniAppManager.utils.putDataToSP(
                    context,
                    MiniAppManager.utils.getFullNameKey(),
                    fullName.value,
                    MiniAppManager.PrefType.STRING,
                )

                onSaved.invoke(
                    MiniAppManager.utils.hasSeenTutorial(),
                    sessionToken.value,
                )
            } else {
                Toast.makeText(
                    context,
                    "Invalid/Empty details found",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
        return Unit
    }
}
