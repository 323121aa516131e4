package app.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

// Requests focus on the first item and then shows the keyboard.
internal class FocusDialogCoroutine(
    private val focusItems: List<FocusRequester>,
    private val dialog: SoftwareKeyboardController?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This throws if focusItems is empty. Focus is requested before the keyboard is shown so
        // typing goes to the first field.
        focusItems[0].requestFocus()
        dialog?.show()
    }
}
