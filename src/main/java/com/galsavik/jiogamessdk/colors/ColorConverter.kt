package com.galsavik.jiogamessdk.colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Turns a colour held as a Compose Color value (its packed long, as ThemeColors returns it) into
 * an ARGB int for the view system.
 */
object ColorConverter {
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
