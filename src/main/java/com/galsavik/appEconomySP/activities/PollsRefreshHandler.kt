package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import session.SessionStore

/**
 * Callback for polls cards: logs the online flag with the CardTypePolls prefix and applies it to the
 * wallet's online state.
 */
class PollsRefreshHandler(
    private val activity: CrownsActivity,
    private val onlineState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isOnline: Boolean) {
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypePolls:  isOnline:$isOnline"
        )
        CrownsActivity.setLoadingState(onlineState, isOnline)
    }
}
