/*
 * Holds a composable lambda showing the "Billing Address*" label, dark grey when isFirstRun() is
 * false and light grey when it is true.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util.MiniAppManager

object BillingAddressLabelComposable {
    val content: @Composable () -> Unit = {
        Text(
            text = "Billing Address*",
            color = if (!MiniAppManager.utils.isFirstRun()) Color(0xFF595959) else Color(0xFFCBCBCB)
        )
    }
}
