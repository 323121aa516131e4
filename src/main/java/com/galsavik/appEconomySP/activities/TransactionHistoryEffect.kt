package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import session.SessionStore

// Effect block that logs the currently selected tabs
fun transactionHistoryEffect(
    activity: TransactionHistoryActivity,
    innerTabs: MutableState<Int>,
    cashCrownTab: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    SessionStore.log(
        1,
        activity.tag,
        "LaunchedEffect innerTabs: " + innerTabs.value
    )
    SessionStore.log(
        1,
        activity.tag,
        "LaunchedEffect cashCrownTab: " + cashCrownTab.value
    )
}
