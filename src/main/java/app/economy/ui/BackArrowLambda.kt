/*
 * Supplies a reusable back-arrow icon, drawn from ic_back in white with a fixed accessibility
 * label, for any slot that takes a composable lambda.
 */
package app.economy.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.economy.R

val BackArrowLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = "Back Arrow",
        tint = Color.White
    )
}
