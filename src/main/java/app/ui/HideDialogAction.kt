/*
 * Callback that hides a dialog by setting its Compose visibility state to false.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class HideDialogAction(private val dialogVisible: MutableState<Boolean>) :
        () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
