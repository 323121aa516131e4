package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class FocusResetAction(private val focusState: FocusManager) : (KeyboardActionScope) -> Any {
    /**
     * The argument is ignored. Returns Unit because the declared type is (KeyboardActionScope) -> Any.
     */
    override fun invoke(p: KeyboardActionScope): Any {
        focusState.moveFocus(FocusDirection.Down)
        return Unit
    }
}
