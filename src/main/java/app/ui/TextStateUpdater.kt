/*
 * Stores the given text in a Compose state and then sets a second state to true, so both change
 * together on each call.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class TextStateUpdater(
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
        visibleState.value = true
    }
}
