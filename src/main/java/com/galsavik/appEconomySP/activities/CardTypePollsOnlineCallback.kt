/*
 * Converts an online-status callback into loading state for the polls card: each call logs the
 * flag, then copies it into loadingState.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

import session.SessionStore

class CardTypePollsOnlineCallback(
    val activity: CrownsActivity,
    val loadingState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        SessionStore.log(1, activity.logTag, "CardTypePolls:  isOnline:$p1")
        loadingState.value = p1
    }
}
