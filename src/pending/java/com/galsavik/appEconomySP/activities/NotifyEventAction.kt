package com.galsavik.appEconomySP.activities

import app.economy.ui.NotifyResultHandler
import f1.q1_2
import app.utils.SdkFacade

internal class NotifyEventAction(
	val activity: NotifyEventActivity,
	val eventId: q1_2<String>
) : () -> Unit {
	override fun invoke() {
		// The id is read once, so the call and its handler get the same value.
		val id = eventId.value
		SdkFacade.rewardUser(
			activity,
			id,
			NotifyResultHandler(activity, id)
		)
	}
}
