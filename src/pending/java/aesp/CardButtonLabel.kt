package aesp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import app.account.CrownResponseItem
import e3.sp
import f1.Composable
import res.R
import x2.Font
import x2.toFontFamily
import y1.Color

/** CTA label text displayed in the reward card button */
internal class CardButtonLabel(private val item: CrownResponseItem) {
    /**
     * Renders nothing when ctaLabel is null, leaving the button without text. An empty label still
     * produces a Text.
     */
    val content: @Composable RowScope.() -> Unit = {
        val text = item.policyCardDetails?.ctaLabel
        if (text != null) {
            Text(
                text = text,
                color = Color.i,
                fontSize = 12.sp,
                fontFamily = Font(R.font.card_label).toFontFamily()
            )
        }
    }
}
