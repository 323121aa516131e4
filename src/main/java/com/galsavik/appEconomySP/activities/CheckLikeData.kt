package com.galsavik.appEconomySP.activities

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.account.GroupListItem

/**
 * The text of one group tab in DynamicTabContent: the group's name, empty when it has none.
 */
class CheckLikeData(private val groups: List<GroupListItem>, private val index: Int) {
    @Composable
    operator fun invoke() {
        Text(text = groups[index].groupName ?: "")
    }
}
