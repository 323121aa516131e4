package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import app.account.DayStreaksResponse

/**
 * Every item receives the same flagRef, so a change made by one item is seen by all.
 */
class StreakListBuilder(
    private val summaryHolder: State<DayStreaksResponse?>,
    private val activity: ProgressiveStreaksActivity,
    private val flagRef: Ref.ObjectRef<MutableState<Boolean>>
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // One item per streakCardDetails entry; a null response or list gives zero items. A null key
        // means items are keyed by position.
        scope.items(
            count = summaryHolder.value?.streakCardDetails?.size ?: 0,
            key = null,
            contentType = { null },
            itemContent = { index ->
                StreakItemContent(summaryHolder, activity, flagRef)(this, index)
            }
        )
    }
}
