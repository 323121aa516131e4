/*
 * Handles a thumbnail card's status callback with three flags. It logs each flag under the
 * activity's tag, stores the online flag in onlineState, asks refreshCallback to reload the tab
 * index read from refreshState, and forwards the late-refresh flag to ListenerRegistry.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import session.SessionStore
import app.economy.ui.ListenerRegistry

class CrownsThumbnailRefreshHandler(
    private val activity: CrownsActivity,
    private val refreshCallback: (Int, Boolean) -> Unit,
    private val onlineState: MutableState<Boolean>,
    private val refreshState: MutableState<Int>
) : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(isOnline: Boolean, shouldRefresh: Boolean, lateRefresh: Boolean) {
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypeThumbnail:  isOnline:$isOnline"
        )
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypeThumbnail:  shouldRefresh:$shouldRefresh"
        )
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypeThumbnail:  lateRefresh:$lateRefresh"
        )
        CrownsActivity.setLoadingState(onlineState, isOnline)
        // The second argument tells the callback whether it should actually refresh, while the
        // first argument picks the tab that the refresh applies to.
        refreshCallback.invoke(CrownsActivity.getTabIndexState(refreshState), shouldRefresh)
        ListenerRegistry.notifyListeners(lateRefresh)
    }
}
