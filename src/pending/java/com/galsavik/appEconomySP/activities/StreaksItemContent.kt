package com.galsavik.appEconomySP.activities

import f1.m_2
import f1.p_2
import f1.q1_2
import f1.w3_2
import kotlin.jvm.internal.Ref
import app.account.DayStreaksResponse
import r0.b_2

internal class StreaksItemContent(
	val listState: w3_2<DayStreaksResponse?>,
	val activity: ProgressiveStreaksActivity,
	val claimedState: Ref.ObjectRef<q1_2<Boolean>>
) : Function4<b_2, Int, m_2, Int, Unit> {
	override fun invoke(scope: b_2, index: Int, composer: m_2, flags: Int) {
		// record whether the index changed, then skip when nothing changed
		val dirty = if (((flags and 0x70) == 0)) (flags or (if (composer.e(index)) 32 else 16)) else flags

		if ((dirty and 0x2d1) == 144 && composer.k()) {
			composer.M()
		} else {
			// This trace start and the end call below share one check, so they always pair.
			if (p_2.I()) p_2.U(699867225, dirty, -1, "com.galsavik.appEconomySP.activities.ProgressiveStreaksActivity.StreaksContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProgressiveStreaksActivity.kt:252)")
			// A null list state, missing details or a null entry renders nothing for this index.
			val card = listState.value?.streakCardDetails?.get(index)
			if (card != null) {
				// A new handler is built on each composition, and every handler writes through the
				// shared claimedState ref.
				activity.showDaysCard(card, ClaimClickHandler(activity, claimedState), composer, 520)
			}
			if (p_2.I()) p_2.T()
		}
	}
}
