/*
 * Keyboard action callback that hides the software keyboard; with a null controller the call does
 * nothing.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissSheetAction(
	val sheet: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
	override fun invoke(receiver: KeyboardActionScope) { sheet?.hide() }
}
