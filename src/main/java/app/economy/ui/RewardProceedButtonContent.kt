/*
 * Renders the proceed button's label with the same white, centred, 14 sp regular-font styling as
 * the close button label.
 */
package app.economy.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.account.RewardInfo
import app.fonts.FontResources

internal class RewardProceedButtonContent(
    private val info: RewardInfo,
) {

    @Composable
    operator fun invoke() {
        // info is required here, so only primaryLabel can be missing, and a null label shows
        // "Proceed".
        val primaryLabel = info.primaryLabel ?: "Proceed"
        val fontSize = 14.sp
        val fontFamily = FontFamily(
            Font(
                FontResources.regular,
            ),
        )
        val textAlign = TextAlign.Center
        Text(
            primaryLabel,
            color = Color.White,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = textAlign,
        )
    }
}
