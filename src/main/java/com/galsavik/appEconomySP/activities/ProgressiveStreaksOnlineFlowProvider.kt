package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.utils.AppUtils

class ProgressiveStreaksOnlineFlowProvider(
    val activity: ProgressiveStreaksActivity
) : () -> MutableState<Boolean> {
    /**
     * Connectivity is read once, when the state is created; this provider never updates it.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(AppUtils.isOnline(activity))
}
