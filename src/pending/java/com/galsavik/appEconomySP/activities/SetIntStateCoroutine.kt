package com.galsavik.appEconomySP.activities

import f1.q1_2
import kotlinx.coroutines.CoroutineScope

class SetIntStateCoroutine(
    private val index: Int,
    private val state: q1_2<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CrownsActivity.DEFAULT_TAB_INDEX
        // Writes index as given, with no range check; this coroutine never suspends.
        state.value = index
    }
}
