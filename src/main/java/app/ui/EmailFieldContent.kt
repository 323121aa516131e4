/*
 * Supplies a composable label reading "Email*", colored 0xFF595959 when the utils report it is not
 * the first run and 0xFFCBCBCB on the first run.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// In BillingInfo.kt
internal object EmailFieldContent {
    val instance: @Composable () -> Unit = {
        val labelString = "Email*"

        // Calculate color separately
        val labelColor = if (!app.util.MiniAppManager.utils.isFirstRun())
            (Color(0xFF595959))
        else
            (Color(0xFFCBCBCB))

        Text(
            labelString, color = labelColor
        )
    }
}
