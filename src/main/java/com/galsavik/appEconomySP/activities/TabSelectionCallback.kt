/*
 * Handles a tap given as (tab, group). Choosing a new tab resets the group to 0 and switches the
 * label; tapping the current tab only changes the group.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

import app.utils.AppUtils

class TabSelectionCallback(
    val selectedTab: MutableState<Int>,
    val selectedGroup: MutableState<Int>,
    val labelState: MutableState<String>
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        if (selectedTab.value != p1) {
            selectedTab.value = p1
            selectedGroup.value = 0
            // Tab 0 uses AppUtils.BASE_URL as its label and every other tab uses INR. For example,
            // (1, 3) while on tab 0 gives tab 1, group 0 and label INR, with the 3 ignored.
            labelState.value = if (p1 == 0) AppUtils.BASE_URL else "INR"
        } else {
            selectedGroup.value = p2
        }
    }
}
