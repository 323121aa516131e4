/*
 * Draws the Cancel Membership button content from one shared boolean. While it is true, a small
 * white spinner sits centered over a blank red text line; otherwise the white label shows. The
 * caller flips the state, and Compose redraws this content on each change.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.FontRes

/**
 * Content of the "Cancel Membership" button in MyPlans. While
 * [membershipState] is true it shows a centered progress indicator
 * instead of the label.
 */
class CancelMembershipButton(private val membershipState: MutableState<Boolean>) {
    @Composable
    operator fun invoke(
        it: RowScope,
    ) {
        // Reading membershipState.value here makes this content recompose whenever the state
        // changes.
        if (membershipState.value) {
            val alignment = Alignment.Center
            val modifier = Modifier
            // Box stacks its children, so its size is the larger of the spaces-only text and the
            // 16dp indicator, which is centered on top.
            Box(modifier, contentAlignment = alignment) {
                val fontSize = 12.sp
                val colors = Color
                Text(
                    "                 ", color = colors.Red, fontSize = fontSize,
                    fontFamily = FontFamily(Font(FontRes.primary))
                )
                val indicatorColor = colors.White
                CircularProgressIndicator(
                    modifier = modifier.size(16.dp), color = indicatorColor,
                    strokeWidth = 2.dp
                )
            }
        } else {
            // The idle label uses the same 12sp size and primary font as the loading text, so only
            // the content swaps.
            val textColor = Color.White
            val fontSize = 12.sp
            val fontFamily = FontFamily(Font(FontRes.primary))
            Text(
                "Cancel Membership", color = textColor, fontSize = fontSize, fontFamily = fontFamily
            )
        }
    }
}
