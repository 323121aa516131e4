package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Draws a drawable resource at its own size, as decoration (no content description).
 */
@Composable
fun ResourceImage(@DrawableRes id: Int) {
    Image(painter = painterResource(id), contentDescription = null)
}
