/*
 * Renders one wheel segment's label from the integer given at construction; invoke is composable,
 * so the object is built outside composition and called inside it. Both branches use the app font
 * with centered white text and differ only in layout and font size.
 */
package app.economy.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import economy.R

// Segment label: "FreeSpin" for 0, otherwise the number under an arrow.
class SpinWheelContent(
    private val spinIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Only exactly 0 takes this branch; negative values fall through and keep their minus
        // sign, e.g. -3 renders "-3".
        if (spinIndex == 0) {
            Text(
                text = "FreeSpin",
                fontFamily = Font(R.font.app_font).toFontFamily(),
                textAlign = TextAlign.Center,
                style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 12.sp),
            )
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(R.drawable.ic_sp_spin_arrow),
                    contentDescription = "arrow",
                    modifier = Modifier.size(12.dp),
                )
                // The font is 14 sp here against 12 sp for the FreeSpin text; e.g. 5 renders "5"
                // below the arrow.
                Text(
                    text = spinIndex.toString(),
                    fontFamily = Font(R.font.app_font).toFontFamily(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 14.sp),
                )
            }
        }
    }
}
