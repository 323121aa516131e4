package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Clears the shared flag; repeated calls leave it false.
 */
class ResetFlagAction(private val flag: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        flag.value = false
    }
}
