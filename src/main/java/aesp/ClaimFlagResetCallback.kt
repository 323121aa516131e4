/*
 * Callback that clears a shared Boolean Compose state to false.
 */
package aesp

import androidx.compose.runtime.MutableState

internal class ClaimFlagResetCallback(private val flag: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flag.value = false
    }
}
