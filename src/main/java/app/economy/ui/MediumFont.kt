package app.economy.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.economy.R

/**
 * The app font's medium weight, as the economy dialogs load it.
 */
val mediumFont = FontFamily(Font(R.font.app_medium))
