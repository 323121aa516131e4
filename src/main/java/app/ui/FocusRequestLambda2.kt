/*
 * Keyboard action callback that asks the FocusManager to move focus down to the next focusable
 * element.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class FocusRequestLambda2(private val focusRequester: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        focusRequester.moveFocus(FocusDirection.Down)
    }
}
