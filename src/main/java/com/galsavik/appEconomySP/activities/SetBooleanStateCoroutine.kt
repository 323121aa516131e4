/*
 * Suspend block that writes a Boolean into state based on SessionStore.apiKey; it does not suspend
 * itself.
 */
package com.galsavik.appEconomySP.activities

import app.utils.AppUtils
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import session.SessionStore

class SetBooleanStateCoroutine(private val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The comparisons ignore case, so an apiKey that differs from a status only in letter case
        // still gives true.
        val pending =
            SessionStore.apiKey.isEmpty() || SessionStore.apiKey.equals(AppUtils.statusPending, ignoreCase = true) || SessionStore.apiKey.equals(AppUtils.statusRejected, ignoreCase = true) || SessionStore.apiKey.equals(AppUtils.statusRekyc, ignoreCase = true)
        CrownsActivity.DEFAULT_TAB_INDEX
        state.value = pending
    }
}
