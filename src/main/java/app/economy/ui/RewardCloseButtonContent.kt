/*
 * Renders the close button's label as white, centred 14 sp text in the regular app font, taking
 * the text from the optional reward info.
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

/**
 * Label content for the reward dialog's close button. Called as a composable.
 */
internal class RewardCloseButtonContent(
    private val info: RewardInfo?,
) {

    @Composable
    operator fun invoke() {
        // Falls back to "Close" when info is null or its cardHeaderTitle is null. An empty title
        // is kept as it is and shows no text.
        val title = info?.cardHeaderTitle ?: "Close"
        val fontSize = 14.sp
        val fontFamily = FontFamily(
            Font(
                FontResources.regular,
            ),
        )
        val textAlign = TextAlign.Center
        Text(
            title,
            color = Color.White,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = textAlign,
        )
    }
}
