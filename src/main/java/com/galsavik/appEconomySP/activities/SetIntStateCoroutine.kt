/*
 * Suspend block that writes the stored index into the Int state when run; it performs no
 * suspending work.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetIntStateCoroutine(
    private val index: Int,
    private val state: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CrownsActivity.DEFAULT_TAB_INDEX
        state.value = index
    }
}
