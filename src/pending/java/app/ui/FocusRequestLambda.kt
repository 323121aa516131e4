package app.ui

import focus.FocusController
import text.KeyboardActionContext

/**
 * Keyboard action handler that moves focus through the given controller. The receiver is not used.
 */
class FocusRequestLambda(private val focusRequester: FocusController) : (KeyboardActionContext) -> Unit {

    override fun invoke(receiver: KeyboardActionContext) {
        focusRequester.moveFocus(androidx.compose.ui.focus.d_2.b.a())
    }
}
