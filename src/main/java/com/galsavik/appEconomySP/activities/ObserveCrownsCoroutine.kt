/*
 * Runs the crowns screen's one-time load. When the loading flag is set, it clears the flag,
 * fetches the balance and loads the config. It then observes the view model's settings data. Each
 * update goes through a LiveDataObserver to a CrownsDataHandler, which holds the group, tab and
 * policy states it may write to.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import model.CrownGroup
import model.CrownPolicy
import ui.CrownsDataHandler

suspend fun observeCrownsCoroutine(
    loading: MutableState<Boolean>,
    activity: CrownsActivity,
    balance: Ref.ObjectRef<MutableState<Int>>,
    groups: MutableState<List<CrownGroup>?>,
    tabIndex: MutableState<Int>,
    tabName: MutableState<String>,
    policies: MutableState<List<CrownPolicy>>
) {
    if (loading.value) {
        // The flag is cleared before any work, so a later run of this coroutine skips the load and
        // registers no second observer.
        loading.value = false
        CrownsActivity.fetchBalance(activity, balance)
        CrownsActivity.loadConfig(activity)

        val data =
            activity.crownsViewModel.loadSettings()

        val observer = CrownsDataHandler(
            activity,
            groups,
            tabIndex,
            tabName,
            policies
        )

        data.observe(activity, LiveDataObserver(observer))
    }
}
