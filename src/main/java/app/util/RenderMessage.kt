package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ThemeColors

/**
 * A centred message of the plan screens: a title, left out when empty, over a line of text, in the
 * theme's text colours.
 */
@Composable
fun RenderMessage(title: String, message: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (title.isNotEmpty()) {
            Text(
                text = title,
                color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Text(
            text = message,
            color = Color(ThemeColors.getSubtitleColor().toULong()),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/** The same message, under the name My Plans gives it. */
@Composable
fun PlaceholderMessage(title: String, message: String) {
    RenderMessage(title, message)
}
