/*
 * Fills the whole draw area with a flat track color picked from the app's dark-mode flag.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.utils.AppUtils

object ProgressTrackDrawer : (DrawScope) -> Unit
{
    override fun invoke(drawScope: DrawScope) {
        // When isDarkMode is false the darker 0xFF2B2B2B is used, otherwise the lighter
        // 0xFFF3F3F3.
        drawScope.drawRect(
            color = if (!AppUtils.isDarkMode)
                Color(0xFF2B2B2B) else
                Color(0xFFF3F3F3)
        )
    }
}
