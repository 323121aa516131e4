package app.economy.ui

import f1.m_2
import y1.p1_2

/**
 * One wheel slice: its colors and the composable drawn inside it.
 */
data class SpinWheelItem(
    val colors: p1_2,
    val content: (m_2, Int) -> Unit
)
