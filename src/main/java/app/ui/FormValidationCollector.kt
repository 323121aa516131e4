/*
 * Recomputes a form's validity into validState: the text must be non-empty, and until the tutorial
 * has been seen the flag must also be set.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.util.MiniAppManager

class FormValidationCollector(
    private val flagState: MutableState<Boolean>,
    private val validState: MutableState<Boolean>,
    private val textState: MutableState<String>
) {
    fun update() {
        val hasSeenTutorial = MiniAppManager.utils.hasSeenTutorial()
        val result = if (!hasSeenTutorial) flagState.value else true
        validState.value = textState.value.length > 0 && result
    }
}
