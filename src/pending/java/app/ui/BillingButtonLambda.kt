package app.ui

import androidx.compose.foundation.layout.RowScope
import app.ui.common.ErrorMessages
import functions.Function3Type
import kotlin.jvm.internal.Lambda
import runtime.TraceUtils
import runtime.ValueCursor

/**
 * This is a stateless object, so one instance is shared by every call.
 */
internal object BillingButtonLambda : Lambda<Any?>(3), Function3Type {

	override fun invoke(
		scope: Any?,
		composer: Any?,
		changed: Any?
	): Any? {
		// This cast fails unless the receiver is a RowScope.
		val buttonScope: RowScope = scope as RowScope
		val cursor: ValueCursor? = composer as ValueCursor?
		val dirty: Int = (changed as Number).toInt()
		// Skip the group when its inputs are unchanged
		if ((dirty and 0x51) == 16 && cursor!!.skipping) {
			cursor.skipToGroupEnd()
		} else {
			// Apart from the optional trace markers, this body emits nothing.
			val tracing: Boolean = TraceUtils.isTraceInProgress()
			if (tracing) {
				TraceUtils.traceEventStart(
					1211437087, dirty, -1,
					"com.galsavik.jiogamessdk.activity.cloud.ComposableSingletons\$BillingInfoKt.lambda-1.<anonymous> (BillingInfo.kt:516)"
				)
			}
			// The end marker is checked separately from the start marker.
			val tracingAtEnd: Boolean = TraceUtils.isTraceInProgress()
			if (tracingAtEnd) {
				TraceUtils.traceEventEnd()
			}
		}
		return ErrorMessages.UnitValue
	}
}
