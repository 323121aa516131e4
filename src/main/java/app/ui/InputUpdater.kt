package app.ui

import androidx.compose.runtime.MutableState

/**
 * Stores the given text and sets the visibility flag.
 */
class InputUpdater(
    private val valueState: MutableState<String>,
    private val visibility: MutableState<Boolean>
) : (String) -> Unit {
    
    override fun invoke(text: String) {
        valueState.value = text
        // Any text, including an empty string, sets the flag to true.
        visibility.value = true
    }
}
