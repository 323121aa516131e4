/*
 * Adapts a Boolean callback for a streak day card: each call logs the new claim value, then writes
 * it into the shared claim state.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import session.SessionStore

internal class ClaimClickHandler(
	val activity: ProgressiveStreaksActivity,
	val claimedState: Ref.ObjectRef<MutableState<Boolean>>
) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) { onClaimChanged(value) }

	fun onClaimChanged(claimed: Boolean) {
		SessionStore.log(0, activity.logTag, "claimclicked: $claimed")
		claimedState.element.value = claimed
	}
}
