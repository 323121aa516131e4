package app.ui

import androidx.compose.ui.focus.d_2
import app.focus.FocusController
import app.text.KeyboardActionContext

internal class FocusRequestAction(
    private val focusState: FocusController
) : (KeyboardActionContext) -> Unit {

    /**
     * The action scope is ignored. Every keyboard action asks the controller to move focus.
     */
    override fun invoke(scope: KeyboardActionContext) {
        focusState.moveFocus(d_2.b.e())
    }
}
