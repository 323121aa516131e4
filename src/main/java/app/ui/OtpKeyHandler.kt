/*
 * Handles key events for one OTP digit field. On a Backspace key-down it clears the field at index
 * and moves focus to the previous field; key-ups and other keys are ignored. invoke always returns
 * false, so the event is never reported as consumed.
 */
package app.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import app.util.MiniAppManager
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class OtpKeyHandler(
    private val otpFields: SnapshotStateList<String>,
    private val index: Int,
    private val focusRequesters: ArrayList<*>,
    private val info: BillingInfo
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        onKey(event)
        return false
    }

    fun onKey(event: KeyEvent) {
        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace) {
            try {
                // An index out of range, or an entry in focusRequesters that is not a
                // FocusRequester, throws here. The catch below logs it instead of letting it
                // escape.
                otpFields.set(index, "")
                // The first field has no previous field, so focus stays where it is.
                if (index != 0) {
                    // Move focus back to the previous OTP field
                    (focusRequesters[index - 1] as androidx.compose.ui.focus.FocusRequester).requestFocus()
                }
            } catch (ex: Exception) {
                MiniAppManager.utils.logMessage(
                    0,
                    info.TAG,
                    "exception otpInput ${ex.message}"
                )
            }
        }
    }
}
