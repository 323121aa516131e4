/*
 * Pairs the brush that fills one wheel slice with the composable drawn on it.
 */
package app.economy.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

data class SpinWheelItem(
    val colors: Brush,
    val content: @Composable () -> Unit
)
