package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NullFlowProvider : () -> MutableState<String?> {
    /**
     * Every call returns a new, unshared state that holds null.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
