package app.economy.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.account.RewardInfo
import app.fonts.FontResources

/**
 * Label content for the reward dialog's close button. The composer invokes it with restart flags.
 */
internal class RewardCloseButtonContent(
    private val info: RewardInfo?,
) : (Composer, Int) -> Unit {

    override fun invoke(
        nested: Composer,
        restartFlags: Int,
    ) {
        // Skips re-emitting the label only when the flags report the inputs unchanged and the
        // composer allows skipping.
        if ((restartFlags and 11) == 2 &&
            nested.skipping
        ) {
            nested.skipToGroupEnd()
        } else {
            // Trace start and end are both gated on isTraceInProgress, so they always stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    1512013205,
                    restartFlags,
                    -1,
                    "com.galsavik.appEconomySP.utils.RewardDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UtilsUI.kt:300)",
                )
            }
            // A null info and a null header title both fall back to "Close". An empty title is
            // shown as it is.
            val title = info?.cardHeaderTitle ?: "Close"
            val fontSize = 14.sp
            val fontFamily = FontFamily(
                Font(
                    FontResources.regular,
                ),
            )
            val textAlign = TextAlign.Center
            Text(
                title,
                null,
                Color.White,
                fontSize,
                null,
                null,
                fontFamily,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                nested,
                3456,
                0,
                130482,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
