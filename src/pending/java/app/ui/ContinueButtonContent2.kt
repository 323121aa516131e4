package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Content for the Continue button: loading spinner when [isLoading], or "Continue" label when false.
 * Used as the RowScope content in the Continue button row.
 */
internal class ContinueButtonContent(
    val isLoading: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, cmp: Composer, changed: Int) {
        // Does the work below unless the incoming change flags and the composer both allow
        // skipping; otherwise it jumps to the end of the group.
        if ((changed and 81) != 16 || !cmp.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(784546859, changed, -1, "com.galsavik.jiogamessdk.activity.cloud.BillingInfo.OTPLayout.<anonymous> (BillingInfo.kt:406)")
            }
            // Reading isLoading.value here ties this content to the state, so flipping it
            // recomposes and swaps spinner and label.
            if (isLoading.value) {
                // Each branch opens its own group with a distinct key, so switching between
                // spinner and label replaces one group with the other.
                cmp.startReplaceableGroup(-753848)
                // Packed color value as the compiled call expects it
                val white = Color.White.value.toLong()
                androidx.compose.material.h1_2.a(
                    Modifier.size(16.dp),
                    white,
                    2.dp.value,
                    0L,
                    0,
                    cmp,
                    438,
                    24
                )
                // Must pair with the startReplaceableGroup above, or the composer's group nesting
                // breaks.
                cmp.endReplaceableGroup()
            } else {
                cmp.startReplaceableGroup(-753632)
                val c = Color.White.value.toLong()
                androidx.compose.material.k2_2.b(
                    "Continue",
                    null,
                    c,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    cmp,
                    390,
                    0,
                    131066
                )
                // Closes the label group, matching the start above it.
                cmp.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipped composition keeps the content from the last pass as it was.
            cmp.skipToGroupEnd()
        }
    }
}
