package app.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the clipboard sheet's input: the typed text becomes the text to share, and Share is
 * enabled, at full opacity, only while there is some.
 */
class InputWatcher(private val sheet: ClipboardSheetFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        sheet.shareText = s?.toString() ?: ""
        sheet.binding.share.isEnabled = sheet.shareText.isNotEmpty()
        sheet.binding.share.alpha = if (sheet.shareText.isNotEmpty()) 1f else 0.5f
    }

    override fun afterTextChanged(s: Editable?) {}
}
