/*
 * Supplies the content lambda for a row-scoped button. Because showInvoice.value is read inside
 * the composable, a change to it recomposes the content and swaps between spinner and label.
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

import com.galsavik.jiogamessdk.R

// Button content: a progress indicator over blank text while showInvoice is set, otherwise the "Get Invoice" label
fun planButtonContent(showInvoice: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    if (showInvoice.value) {
        // The box stacks the blank text under the spinner, so the spaces keep the button about as
        // wide as a text label while loading.
        Box(contentAlignment = Alignment.Center) {
            Text(
                "             ",
                color = Color(0xFF00B259),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.plan_text_font))
            )
            // A 16 dp white spinner with a 2 dp stroke, centred over the blank text by the box.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        }
    } else {
        Text(
            "Get Invoice",
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.plan_text_font))
        )
    }
}
