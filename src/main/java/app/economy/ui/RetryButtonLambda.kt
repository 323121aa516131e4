/*
 * Renders a centered "Retry" label at 14sp in the button font, colored according to
 * AppUtils.enabled.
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
import app.utils.AppUtils

/**
 * The condition and both ARGB values match primaryTextColor(), so the label always uses the
 * primary text color for either flag value.
 */
val RetryButtonLambda: @Composable RowScope.() -> Unit = {
    val fontSize = 14.sp

    Text(
        text = "Retry",
        color = Color(if (!AppUtils.enabled) 4281019179 else 4294177779),
        fontSize = fontSize,
        fontFamily = FontFamily(Font(R.font.button_font)),
        textAlign = TextAlign.Center
    )
}
