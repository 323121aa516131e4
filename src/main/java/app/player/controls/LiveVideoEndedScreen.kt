/*
 * Draws a fixed notice for a finished live video: a full-screen box pins a full-width column to
 * its bottom-start corner, and the column stacks a title above a message. It takes no parameters
 * and keeps no state, so every call renders the same layout, with text read from string resources.
 */
package app.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.Strings
import theme.AppFonts

/**
 * Live video ended screen shown when live video finishes.
 */
@Composable
fun LiveVideoEndedScreen() {
    val alignments = Alignment
    // BottomStart places the column at the bottom-left in left-to-right layouts and at the
    // bottom-right in right-to-left ones.
    val boxAlignment = alignments.BottomStart
    val modifierCompanion = Modifier

    // Full-size box with a dark background
    val boxModifier = modifierCompanion.fillMaxSize().background(Color(4279900699L))
    Box(boxModifier, contentAlignment = boxAlignment) {
        // Content column at the box's bottom start, on a black background
        val columnModifier = modifierCompanion
            .fillMaxWidth()
            .background(Color.Black)
            .padding(10.dp)
        // Because background comes before padding in the chain, the black fill also covers the 10
        // dp inset around both texts.
        Column(columnModifier) {
            val title = stringResource(Strings.liveVideoEndedTitle)
            val titleFontFamily = AppFonts.fontFamily()
            val titleSize = 18.sp
            val white = Color(4294967295L)
            val fontWeights = FontWeight
            val titleWeight = fontWeights.Medium
            val textAligns = TextAlign
            val titleAlign = textAligns.Start
            Text(
                title, color = white, fontSize = titleSize, fontWeight = titleWeight,
                fontFamily = titleFontFamily, textAlign = titleAlign
            )
            val message = stringResource(Strings.liveVideoEndedMessage)
            val messageFontFamily = AppFonts.fontFamily()
            val messageSize = 14.sp
            // The color value, weight, font and alignment match the title's, so a style change
            // must be made in both Text calls.
            Text(
                message, color = Color(4294967295L), fontSize = messageSize, fontWeight = fontWeights.Medium,
                fontFamily = messageFontFamily, textAlign = textAligns.Start
            )
        }
    }
}
