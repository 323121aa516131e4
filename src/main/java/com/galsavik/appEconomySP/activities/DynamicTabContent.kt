/*
 * Emits one Compose Tab per group. A tab is shown as selected when its index equals the value that
 * CrownsActivity.getTabIndexState reads from selectedTab. Each tab's click action is a
 * CrownSelectionAction holding that index, the onTabSelected callback and the shared selectedTab
 * state. Each label comes from CheckLikeData for the same group index.
 */
package com.galsavik.appEconomySP.activities

import app.account.GroupListItem
import app.utils.AppUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DynamicTabContent(
    private val groups: List<GroupListItem>,
    private val selectedTab: MutableState<Int>,
    private val onTabSelected: (Int, Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Only the index of each group is used. An empty list emits no tabs.
        groups.forEachIndexed { index, _ ->
            val borderModifier = Modifier.padding(0.dp).background(Color(if (AppUtils.enabled) 4279111182L else 4294506744L))
            val isSelected = CrownsActivity.getTabIndexState(selectedTab) == index
            // Reuses the stored action unless selectedTab, index or onTabSelected changed.
            val selectAction = remember(selectedTab, index, onTabSelected) {
                CrownSelectionAction(index, onTabSelected, selectedTab)
            }

            Tab(isSelected, selectAction, borderModifier, text = { CheckLikeData(groups, index)() })
        }
    }
}
