/*
 * Wraps SelectionViewModel.rewardUser as a function value that forwards the context and event tag
 * unchanged.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import viewmodel.SelectionViewModel

class RewardUserFunction(
    private val selectionViewModel: SelectionViewModel
) : (Context, String) -> Unit {
    override fun invoke(activity: Context, eventTag: String) {
        selectionViewModel.rewardUser(activity, eventTag)
    }
}
