/*
 * Handles the loyalty response that defines the Crowns tabs. It stores the groups of the first
 * listOfGop entry as the tab list, finds the tab matching the activity's tab name, and applies
 * that tab's config. When no later tab matches, it applies the first tab's config instead. Any
 * exception is caught and logged at level 2, and states already set stay set.
 */
package app.economy.ui

import androidx.compose.runtime.MutableState
import app.account.CrownResponseItem
import app.account.GopGroupInfo
import app.account.GopLoyaltyResponse
import com.galsavik.appEconomySP.activities.CrownsActivity
import session.SessionStore

internal class TabHeaderCallback(
    private val activity: CrownsActivity,
    private val tabsState: MutableState<List<GopGroupInfo>?>,
    private val selectedIndexState: MutableState<Int>,
    private val tabNameState: MutableState<String>,
    private val tabDataState: MutableState<List<CrownResponseItem>>,
) : (GopLoyaltyResponse?) -> Unit {

    override fun invoke(
        response: GopLoyaltyResponse?,
    ) {
        try {
            // A null response, or a null or empty listOfGop, leaves every state unchanged. Only
            // element 0 of listOfGop is used.
            if (response?.listOfGop != null &&
                !response.listOfGop.isNullOrEmpty()
            ) {
                CrownsActivity.setGroupList(
                    tabsState,
                    response.listOfGop?.get(0)?.groups,
                )
                val index = CrownsActivity.findIndexByName(
                    CrownsActivity.getGroupList(tabsState),
                    CrownsActivity.getTabName(activity),
                )
                // Only a match at index 1 or later selects a tab here. With tabs [A, B, C], the
                // name "B" gives index 1, so selectedIndexState becomes 1 and B's config is
                // applied. The name "A" (index 0) or no match (null) falls to the else branch,
                // which applies A without touching selectedIndexState. If getGroupList returns
                // null at this point, !! throws and the catch logs it.
                if (!response.listOfGop.isNullOrEmpty() &&
                    index != null &&
                    index > 0 &&
                    index < CrownsActivity.getGroupList(tabsState)?.size!!
                ) {
                    CrownsActivity.setIntState(selectedIndexState, index)
                    CrownsActivity.applyConfig(
                        activity,
                        tabNameState,
                        tabDataState,
                        CrownsActivity.getGroupList(tabsState)?.get(index),
                    )
                } else if (!response.listOfGop.isNullOrEmpty()) {
                    CrownsActivity.applyConfig(
                        activity,
                        tabNameState,
                        tabDataState,
                        CrownsActivity.getGroupList(tabsState)?.get(0),
                    )
                }
            }
        } catch (e: Exception) {
            SessionStore.log(
                2,
                CrownsActivity.getLogTag(activity),
                "catch getTabHeader(): ${e.stackTraceToString()}",
            )
        }
    }
}
