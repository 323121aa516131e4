package app.ui

import focus.FocusController
import input.KeyboardActionReceiver

class FocusRequestLambda2(private val focusRequester: FocusController) : Function1<KeyboardActionReceiver, Unit> {
    override fun invoke(p1: KeyboardActionReceiver) {
        // The keyboard action is ignored. Focus always moves in the same fixed direction.
        focusRequester.moveFocus(androidx.compose.ui.focus.d_2.b.a())
    }
}
