package aesp

import app.account.CrownResponseItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import economy.R
import y1.h0_2

// Button content: a loading indicator while busy, followed by the CTA label
class CardThumbnailContent(
    private val item: CrownResponseItem,
    private val hideText: MutableState<Boolean>
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // When the caller's flags allow it and the composer is skipping, the whole body is
        // skipped.
        if (p3 and 0x51 != 16 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -849125027,
                    p3,
                    -1,
                    "com.galsavik.appEconomySP.utils.CardTypeThumbnail.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CrownCards.kt:482)"
                )
            }
            // The indicator sits in its own group, so the slots after it keep the same position
            // whether or not it is shown.
            p2.startReplaceableGroup(105948971)
            if (hideText.value) CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = h0_2.b.i(),
                strokeWidth = 3.dp
            )
            p2.endReplaceableGroup()
            // A card without ctaLabel shows no label at all.
            item.policyCardDetails?.ctaLabel?.let {
                // While loading, the label is blanked and the indicator takes its place. The text
                // is kept to one line, with an ellipsis when it is too long.
                Text(
                    text = if (hideText.value) "" else it,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.card_font)),
                    color = h0_2.b.i(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    lineHeight = 16.sp
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
