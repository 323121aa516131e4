package aesp

import f1.MutableState
import f1.mutableStateOf

/**
 * Supplies a new mutable Boolean state starting at false on every call.
 */
internal object FalseStateSupplier : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
