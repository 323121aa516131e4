/*
 * Returns a new Compose state starting at false on each call.
 */
package aesp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultFalseStateA : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
