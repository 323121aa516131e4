/*
 * Shows the software keyboard when invoked; a null controller does nothing.
 */
package app.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ShowDialogAction(
    private val dialog: SoftwareKeyboardController?
) : () -> Unit {

    override fun invoke() {
        dialog?.show()
    }
}
