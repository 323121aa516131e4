/*
 * Keyboard-action handler that moves focus to the next FocusRequester in the list. On the last
 * field it does nothing; for example, index 2 with count 3 leaves focus in place.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

class FocusNextLambda(val index: Int, val count: Int, val items: List<FocusRequester>) :
    Lambda<Unit>(1), (KeyboardActionScope) -> Unit {
    override fun invoke(focusState: KeyboardActionScope) {
        if (index < count - 1) {
            items[index + 1].requestFocus()
        }
    }
}
