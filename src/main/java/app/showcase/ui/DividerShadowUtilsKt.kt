/*
 * Provides a themed horizontal divider drawn as a one-dp surface with shadow elevation.
 */
package app.showcase.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeColorProvider

@Composable
fun DividerWithElevation() {
    // A 1dp surface whose shadow draws the divider
    Surface(
        modifier = Modifier.height(1.dp),
        color = ThemeColorProvider.current.dividerColor,
        shadowElevation = 4.dp
    ) {}
}
