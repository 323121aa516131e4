/*
 * Draws the gray ic_info icon labeled "Info Button"; CrownCardsComposables exposes it as
 * infoButtonFourthLambda.
 */
package app.economy.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.economy.R

/**
 * cs has a nullable type but holds a fixed label.
 */
val CrownInfoButtonFourthLambda: @Composable () -> Unit = {
    val imageVector = painterResource(R.drawable.ic_info)
    val tint = Color.Gray
    val cs: String? = "Info Button"

    Icon(
        painter = imageVector,
        contentDescription = cs,
        tint = tint
    )
}
