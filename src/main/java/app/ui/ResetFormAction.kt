/*
 * Callback that restores a captured index and text into Compose state and clears the loading flag,
 * all in one call.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class ResetFormAction(private val indexState: MutableState<Int>,
    private val index: Int,
    private val textState: MutableState<String>,
    private val text: String,
    private val loadingState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        indexState.value = index
        textState.value = text
        loadingState.value = false
    }
}
