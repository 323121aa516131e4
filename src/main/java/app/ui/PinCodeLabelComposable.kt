/*
 * Draws the "PinCode*" label as Compose text, with one of two colours chosen by the dark-mode
 * check in MiniAppManager.utils.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util.MiniAppManager

object PinCodeLabelComposable {
    @Composable
    operator fun invoke() {
        Text(
            "PinCode*",
            color = if (MiniAppManager.utils.isDarkMode()) Color(4291546059L) else Color(4284045657L)
        )
    }
}
