/*
 * Keyboard action that moves focus to the next focusable element through the given FocusManager;
 * it ignores the scope it receives.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class FocusRequestAction(
    private val focusState: FocusManager
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        focusState.moveFocus(FocusDirection.Next)
    }
}
