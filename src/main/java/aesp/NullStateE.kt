/*
 * Returns a new Compose state holding a null reward account on each call.
 */
package aesp

import app.account.RewardAccount
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object NullStateE : () -> MutableState<RewardAccount?> {
    override fun invoke(): MutableState<RewardAccount?> = mutableStateOf(null)
}
