package aesp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Supplies a fresh mutable Boolean state initialized to false */
internal object FalseStateFactory : Function0<MutableState<Boolean>> {
    /**
     * Each call creates a new state, so callers never share one instance.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
