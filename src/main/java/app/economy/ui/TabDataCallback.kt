/*
 * Serves as the (List) -> Unit callback for one tab's card list: each call logs through the
 * activity's tag, then hands the list to CrownsActivity.setGroupListState.
 */
package app.economy.ui

import androidx.compose.runtime.MutableState
import app.account.CrownResponseItem
import com.galsavik.appEconomySP.activities.CrownsActivity
import session.SessionStore

/**
 * Receives one tab's policy cards. Each call replaces what tabDataState holds.
 */
internal class TabDataCallback(
    private val activity: CrownsActivity,
    private val tabDataState: MutableState<List<CrownResponseItem>>,
) : (List<CrownResponseItem>) -> Unit {

    override fun invoke(
        responseList: List<CrownResponseItem>,
    ) {
        // getTabList reads tabDataState before setGroupListState runs, so the log shows the state
        // as it was when the response arrived.
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "tabDataResponse: " + CrownsActivity.getTabList(tabDataState),
        )
        CrownsActivity.setGroupListState(tabDataState, responseList)
    }
}
