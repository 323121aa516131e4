package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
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
        // One item per streakSummary entry; a null response or list gives zero items. A null key
        // means items are keyed by position.
        scope.items(
            count = summaryHolder.value?.streakSummary?.size ?: 0,
            key = null,
            contentType = { null },
            itemContent = composableLambdaInstance(
                699867225,
                true,
                StreakItemContent(summaryHolder, activity, flagRef)
            )
        )
    }
}
