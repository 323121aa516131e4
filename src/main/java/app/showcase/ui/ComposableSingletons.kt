/*
 * Holds one shared lambda that draws a 1dp horizontal divider, so callers reuse the same
 * composable content.
 */
package app.showcase.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * Shared divider content drawn by the divider shadow composables.
 */
internal object ComposableSingletons {

    /**
     * The colour is read from LocalAppColors each time the lambda is composed, not when the object
     * is created, so it follows the current theme.
     */
    val dividerShadowContent: @Composable () -> Unit = {
        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            color = LocalAppColors.current.onSurface
        )
    }
}
