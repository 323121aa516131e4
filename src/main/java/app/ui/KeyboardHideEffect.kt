/*
 * Sets a visibility flag to the AND of two state flags, and hides the software keyboard whenever
 * that result is true.
 */
package app.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState

class KeyboardHideEffect(private val visibleState: MutableState<Boolean>, private val firstCondition: MutableState<Boolean>, private val secondCondition: MutableState<Boolean>, private val keyboardController: SoftwareKeyboardController?) {
    fun execute() {
        visibleState.value = firstCondition.value && secondCondition.value
        // A null controller makes the hide a no-op.
        if (visibleState.value) keyboardController?.hide()
    }
}
