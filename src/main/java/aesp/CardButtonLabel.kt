/*
 * Shows the reward card button's call-to-action text as a Compose row slot, reading the label from
 * the item's card details each time the slot composes.
 */
package aesp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import app.account.CrownResponseItem
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import res.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.graphics.Color

/** CTA label text displayed in the reward card button */
internal class CardButtonLabel(private val item: CrownResponseItem) {
    val content: @Composable RowScope.() -> Unit = {
        val text = item.policyCardDetails?.ctaLabel
        if (text != null) {
            // If the card details or their label are null, the slot draws nothing and the button
            // row stays empty. Otherwise the label is white, 12 sp, in the card label font.
            Text(
                text = text,
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = Font(R.font.card_label).toFontFamily()
            )
        }
    }
}
