/*
 * Supplies a back-arrow icon whose tint is picked from AppUtils.appVariant each time it composes.
 */
package app.economy.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.economy.R
import app.utils.AppUtils

/**
 * An unknown variant falls into the else branch and gets the same ARGB tint as the first named
 * variant.
 */
val BackArrowTintLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription = "Back Arrow",
        tint = Color(
            when (AppUtils.appVariant) {
                "JIOGAMES" -> 4278235737
                "JIOFIT" -> 4294217534
                else -> 4278235737
            }
        )
    )
}
