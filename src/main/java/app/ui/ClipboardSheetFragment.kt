/*
 * Bottom sheet where the user types or pastes text and sends it on to the UGT details screen.
 * onCreateView inflates the binding and asks the dialog window to resize for the keyboard, and
 * onViewCreated wires the close, paste and share buttons. InputWatcher is attached to the input
 * with this fragment. Share starts disabled at half alpha and only navigates when shareText is
 * non-empty.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ads.AdResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util.MiniAppManager
import app.util.Navigator

class ClipboardSheetFragment : BottomSheetDialogFragment() {
	lateinit var binding: ClipboardSheetBinding
	var shareText: String = ""
	var clipboard: ClipboardManager? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = ClipboardSheetBinding.inflate(inflater, container, false)
		// A failure to set the soft input mode is logged and ignored, so the sheet still opens.
		try {
			val window = dialog?.window
			window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		} catch (e: Exception) {
			MiniAppManager.logMessage(1, ClipboardSheetFragment::class.java.simpleName, "Exception softInput: " + e.message)
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
		binding.input.addTextChangedListener(InputWatcher(this))
		binding.close.setOnClickListener { this.dismiss() }
		binding.paste.setOnClickListener {
			try {
				// Exceptions here, such as reading item 0 of an empty clip, are swallowed and
				// nothing is pasted.
				val data: ClipData? = clipboard?.getPrimaryClip()
				val item: ClipData.Item? = data?.getItemAt(0)
				// A null item or null text turns into the string "null" through toString, and this
				// check rejects it.
				if (item?.text.toString() != "null") {
					binding.input.setText(item?.text.toString())
				}
			} catch (ex: Exception) {
			}
		}
		binding.share.isEnabled = false
		binding.share.alpha = 0.5f
		context?.let {
			// The text is white when MiniAppManager.isFirstRun returns true and dark grey
			// otherwise.
			binding.share.setTextColor(Color.parseColor(if (MiniAppManager.isFirstRun()) "#ffffff" else "#454545"))
		}
		binding.share.setBackgroundResource(AdResources.clipboardShareButtonBg)
		binding.share.setOnClickListener {
			if (shareText.isNotEmpty()) {
				context?.apply {
					Navigator.toUGTDetails(this, shareText, "", "", false)
					// Dismiss runs inside apply after navigation, so it only happens when a
					// context exists.
					dismiss()
				}
			}
		}
	}
}
