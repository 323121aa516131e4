package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

object EmptyStringStateProvider : Function0<MutableState<String>> {
    /**
     * Keeps no state itself; each invoke runs mutableStateOf afresh, starting from an empty string.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
