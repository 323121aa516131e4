/*
 * Handles a banner card's status callback with three flags. It logs each flag at level 1 under the
 * activity's log tag, copies the online flag into onlineState, asks refreshCallback to reload the
 * tab index held in refreshState, and passes the late-refresh flag to ListenerRegistry.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import session.SessionStore
import app.economy.ui.ListenerRegistry

class CrownsCardRefreshHandler(
    private val activity: CrownsActivity,
    private val refreshCallback: (Int, Boolean) -> Unit,
    private val onlineState: MutableState<Boolean>,
    private val refreshState: MutableState<Int>
) : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(isOnline: Boolean, shouldRefresh: Boolean, lateRefresh: Boolean) {
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypeBanner:  isOnline:$isOnline"
        )
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypeBanner:  shouldRefresh:$shouldRefresh"
        )
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypeBanner:  lateRefresh:$lateRefresh"
        )
        CrownsActivity.setLoadingState(onlineState, isOnline)
        // The tab index is read from refreshState at call time, so the refresh targets whichever
        // tab is selected when the callback fires.
        refreshCallback.invoke(CrownsActivity.getTabIndexState(refreshState), shouldRefresh)
        ListenerRegistry.notifyListeners(lateRefresh)
    }
}
