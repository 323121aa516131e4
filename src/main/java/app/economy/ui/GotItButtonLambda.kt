/*
 * Renders a centered black "Got it" label at 14sp in the button font.
 */
package app.economy.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.economy.R

/**
 * The RowScope receiver lets this lambda fill the content slot of a Material Button, which places
 * its children in a Row.
 */
val GotItButtonLambda: @Composable RowScope.() -> Unit = {
    val fontSize = 14.sp

    Text(
        text = "Got it",
        color = Color.Black,
        fontSize = fontSize,
        fontFamily = FontFamily(Font(R.font.button_font)),
        textAlign = TextAlign.Center
    )
}
