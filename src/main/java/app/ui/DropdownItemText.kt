/*
 * Shows a dropdown entry's label as 14sp text in the regular font from FontRes, with its colour
 * picked from two fixed ARGB values by whether MiniAppManager.utils reports a dark theme at
 * composition time.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.ads.FontRes
import app.util.MiniAppManager

class DropdownItemText(val label: String) {
    @Composable
    operator fun invoke(
        DropdownMenuItem: RowScope
    ) {
        Text(
            label,
            color = if (MiniAppManager.utils.isDarkTheme()) Color(4294967295) else Color(
                4279505940
            ),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(FontRes.regular))
        )
    }
}
