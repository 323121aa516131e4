package app.ui

import androidx.compose.ui.focus.FocusManager

/**
 * Ignores its argument and clears the binding's focus without forcing it.
 */
class SettingsLambda(val binding: FocusManager) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        binding.clearFocus()
        return Unit
    }
}
