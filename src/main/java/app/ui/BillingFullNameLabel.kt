/*
 * Compose label for the required full-name field, whose text color depends on whether the app
 * reports a first run.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util.MiniAppManager

internal val BillingFullNameLabel: @Composable () -> Unit = {
    Text(
        "Full Name*",
        color = if (!MiniAppManager.utils.isFirstRun()) Color(4284045657L) else Color(4291546059L)
    )
}
