/*
 * Reads the event id at call time, not at construction, and passes it to SdkFacade.rewardUser with
 * a NotifyResultHandler built for that same id.
 */
package com.galsavik.appEconomySP.activities

import app.economy.ui.NotifyResultHandler
import androidx.compose.runtime.MutableState
import app.utils.SdkFacade

internal class NotifyEventAction(
	val activity: NotifyEventActivity,
	val eventId: MutableState<String>
) : () -> Unit {
	override fun invoke() {
		val id = eventId.value
		SdkFacade.rewardUser(
			activity,
			id,
			NotifyResultHandler(activity, id)
		)
	}
}
