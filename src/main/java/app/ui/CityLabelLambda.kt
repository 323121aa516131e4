/*
 * Supplies a composable "City*" label whose colour is one of two fixed values, chosen by whether
 * MiniAppManager.isFirstRun() returns true.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util.MiniAppManager

internal val CityLabelLambda: @Composable () -> Unit = {
    Text(
        text = "City*",
        color = if (!MiniAppManager.isFirstRun()) Color(4284045657L) else Color(4291546059L)
    )
}
