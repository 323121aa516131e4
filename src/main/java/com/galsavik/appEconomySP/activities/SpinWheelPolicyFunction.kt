/*
 * Wraps SelectionViewModel.fetchSpinWheelPolicy as a function value, forwarding the context and
 * key list unchanged.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import viewmodel.SelectionViewModel

class SpinWheelPolicyFunction(
    private val selectionViewModel: SelectionViewModel
) : (Context, List<Any?>) -> Unit {
    override fun invoke(activity: Context, sdkKeys: List<Any?>) {
        selectionViewModel.fetchSpinWheelPolicy(activity, sdkKeys)
    }
}
