/*
 * Callback that sets a shared claimed Compose state to false.
 */
package aesp

import androidx.compose.runtime.MutableState

internal class ClaimResetCallback(private val claimed: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        claimed.value = false
    }
}
