package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * This is a stateless object, so one instance is shared by every call.
 */
internal object BillingButtonLambda {

	@Composable
	operator fun invoke(
		scope: RowScope
	) {
		// This body emits nothing (BillingInfo.kt:516).
	}
}
