package app.ui

import graphics.ColorValues
import runtime.TraceEvents
import runtime.ValueCursor

// In BillingInfo.kt
internal object EmailFieldContent {
    val instance: (ValueCursor, Int) -> Unit = { cursor, changed ->
        if ((changed and 0x0000000b) != 2 || !cursor.canSkip()) {
            if (TraceEvents.isEnabled()) {
                TraceEvents.start(1794814019, changed, -1, "com.galsavik.jiogamessdk.activity.cloud.ComposableSingletons\$BillingInfoKt.lambda-7.<anonymous> (BillingInfo.kt:806)")
            }

            val labelString = "Email*"

            // Calculate color separately
            val labelColor = if (!app.util.MiniAppManager.utils.isFirstRun())
                (ColorValues.fromArgb(0xFF595959))
            else
                (ColorValues.fromArgb(0xFFCBCBCB))

            androidx.compose.material.k2_2.b(
                labelString, null, labelColor, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, cursor, 6, 0, 131066
            )

            if (TraceEvents.isEnabled()) {
                TraceEvents.end()
            }
        } else {
            cursor.skipGroup()
        }
    }
}
