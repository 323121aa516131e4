/*
 * Renders one lazy list row: takes the streak card at the row index from the current response and
 * passes it to the activity's day card, with a claim handler that shares the claim state.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import app.account.DayStreaksResponse

internal class StreaksItemContent(
	val listState: State<DayStreaksResponse?>,
	val activity: ProgressiveStreaksActivity,
	val claimedState: Ref.ObjectRef<MutableState<Boolean>>
) {
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		val card = listState.value?.streakCardDetails?.get(index)
		// A null response or card list leaves the row empty.
		if (card != null) {
			activity.showDaysCard(card, ClaimClickHandler(activity, claimedState))
		}
	}
}
