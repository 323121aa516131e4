/*
 * A zero-argument factory, shared through the INSTANCE singleton, that returns a new MutableState
 * holding false on each call.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

class FalseStateFactory : Lambda<MutableState<Boolean>>(0), () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        @JvmField
        val INSTANCE = FalseStateFactory()
    }
}
