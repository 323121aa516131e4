/*
 * Draws a fixed 1 by 10 dp vertical divider in the theme's neutral colour.
 */
package app.showcase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import theme.ThemeColorProvider

@Composable
fun VerticalLine(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size it sets takes precedence over this width and
    // height.
    Box(
        modifier = modifier
            .width(1.dp)
            .height(10.dp)
            .background(ThemeColorProvider.current.neutralToneEighty)
    )
}
