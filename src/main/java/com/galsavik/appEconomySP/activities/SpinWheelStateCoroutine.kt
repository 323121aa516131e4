/*
 * Copies the current value of a read-only reward state into the mutable response state.
 */
package com.galsavik.appEconomySP.activities

import app.account.RewardAccount
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun SpinWheelStateCoroutine(responseState: MutableState<RewardAccount?>, response: State<RewardAccount?>) {
    responseState.value = response.value
}
