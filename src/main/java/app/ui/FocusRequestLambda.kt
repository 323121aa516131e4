/*
 * Keyboard action handler that moves focus to the next focusable element below, whatever action
 * triggered it.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class FocusRequestLambda(private val focusRequester: FocusManager) : (KeyboardActionScope) -> Unit {

    override fun invoke(receiver: KeyboardActionScope) {
        focusRequester.moveFocus(FocusDirection.Down)
    }
}
