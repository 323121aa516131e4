package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController

// Hides the keyboard, then hands the collected characters on as one string.
class HideAndSubmitLambda(
    private val hideable: SoftwareKeyboardController?,
    private val callback: (String) -> Unit,
    private val sourceText: SnapshotStateList<*>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val action = p1 as KeyboardActionScope
        // With a null hideable nothing is hidden, but the callback still fires.
        hideable?.hide()
        // Joined with no separator. An empty sourceText gives an empty string.
        callback.invoke(sourceText.joinToString(""))
    }
}
