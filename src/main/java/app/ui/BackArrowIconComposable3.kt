/*
 * Draws a 24dp back-arrow icon, inset 8dp from the start edge, with a tint chosen by whether this
 * is the first run.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ads.DrawableIds
import app.util.MiniAppManager

class BackArrowIconComposable3 {
    companion object {
        /**
         * The composable captures nothing, so this one shared instance serves every call.
         */
        val instance = BackArrowIconComposable3()
    }

    @Composable
    operator fun invoke() {
        val painter = painterResource(DrawableIds.white_back_arrow)

        // The tint is dark grey 0xFF141414 on every run after the first and white on the first
        // run. It is read during composition, so it follows whatever isFirstRun returns at that
        // recomposition.
        val tintColor = if (!MiniAppManager.utils.isFirstRun()) Color(0xFF141414) else Color(0xFFFFFFFF)

        Icon(
            painter,
            "Back Arrow",
            Modifier.padding(start = 8.dp).size(24.dp),
            tintColor
        )
    }
}
