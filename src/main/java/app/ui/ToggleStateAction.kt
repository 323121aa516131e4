package app.ui

import androidx.compose.runtime.MutableState

/**
 * Flips the Boolean state on each call, for example false to true to false.
 */
internal class ToggleStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
