/*
 * Draws a tappable icon above a small text label, stacked in a horizontally centred column. Only
 * the icon is clickable, and the label text also serves as the icon's accessibility description.
 */
package app.showcase.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appFontFamily

@Composable
fun ActionButton(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    text: String,
    iconTint: Color? = null,
    textColor: Color
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sizing the button to 24dp limits its touch area to that square.
        IconButton(onClick = onClick, modifier = Modifier.size(24.dp)) {

            val painter = painterResource(id = iconRes)
            // When iconTint is null, the icon uses the ambient content colour, so callers pass a
            // tint only to override it.
            Icon(
                painter = painter,
                contentDescription = text,
                tint = iconTint ?: LocalContentColor.current
            )

        }

        // textColor has no default, unlike iconTint, so every caller must choose the label colour.
        Text(
            text = text,
            modifier = Modifier.padding(2.dp),
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}
