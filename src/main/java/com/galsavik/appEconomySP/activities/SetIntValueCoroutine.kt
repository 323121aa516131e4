/*
 * Writes the given index into the Int state; the body has no suspending call.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

suspend fun setIntValueCoroutine(index: Int, state: MutableState<Int>) {
    state.value = index
}
