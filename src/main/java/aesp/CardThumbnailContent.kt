/*
 * Fills a button row. While hideText is true it shows a small white progress spinner and blanks
 * the label. Otherwise it shows the card's CTA label on one ellipsized line in the card font.
 */
package aesp

import app.account.CrownResponseItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import economy.R
import androidx.compose.ui.graphics.Color

// Button content: a loading indicator while busy, followed by the CTA label
class CardThumbnailContent(
    private val item: CrownResponseItem,
    private val hideText: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // The spinner is emitted before the label, so it comes first in the row.
        if (hideText.value) CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.White,
            strokeWidth = 3.dp
        )
        // With no card details or no label, no text is drawn, so while loading only the spinner
        // shows.
        item.policyCardDetails?.ctaLabel?.let {
            Text(
                text = if (hideText.value) "" else it,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.card_font)),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                lineHeight = 16.sp
            )
        }
    }
}
