/*
 * Dialog fragment that shows an invite code and a share link built from it, with copy, share and
 * close actions. onCreateView inflates the layout, requires every listed view and builds the
 * binding. onViewCreated then fills the texts and wires the listeners, so inviteCode must be set
 * before the view is created. shareLink is computed there and read by the share action. show adds
 * the fragment in its own transaction.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.ads.AppStyles
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager

class InviteLinkDialog : DialogFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: DialogInviteLinkBinding
    /**
     * Set by the caller before showing. It is shown as is, copied to the clipboard and appended to
     * the share link, and it is empty by default.
     */
    var inviteCode: String = ""
    private val tag = InviteLinkDialog::class.java.simpleName

    init {
        // no context is attached yet; the value is not used
        context
    }

    /**
     * Stays empty until onViewCreated builds it from the share URL base and inviteCode.
     */
    var shareLink: String = ""
    override fun getTheme(): Int {
        return AppStyles.DialogStyleSlideInOut
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets the user cancel the dialog, for example with the back key.
        isCancelable = true
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        val rootView = inflater.inflate(LayoutIds.dialog_invite_link, container, false)
        // every view of the layout must be present, else the id of the first missing one is reported
        var missingId = IdRes.iv_logo
        // The logo is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(rootView, missingId) != null) {
            missingId = IdRes.iv_copy
            val imageViewCopy = ViewBindings.findChildViewById<ImageView>(rootView, missingId)
            if (imageViewCopy != null) {
                missingId = IdRes.iv_share
                val imageViewShare = ViewBindings.findChildViewById<ImageView>(rootView, missingId)
                if (imageViewShare != null) {
                    missingId = IdRes.iv_close
                    val imageViewClose = ViewBindings.findChildViewById<ImageView>(rootView, missingId)
                    if (imageViewClose != null) {
                        missingId = IdRes.tv_link
                        val textViewLink = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                        if (textViewLink != null) {
                            missingId = IdRes.tv_code
                            val textViewCode = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                            if (textViewCode != null) {
                                missingId = IdRes.tv_code_label
                                if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                                    missingId = IdRes.ll_info
                                    if (ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) != null) {
                                        missingId = IdRes.tv_info_1
                                        if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                                            missingId = IdRes.tv_info_2
                                            if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                                                missingId = IdRes.tv_info_3
                                                if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                                                    missingId = IdRes.tv_info_4
                                                    if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                                                        // Only the root and the five views used later are
                                                        // stored; the label and info views are checked but
                                                        // not kept.
                                                        binding = DialogInviteLinkBinding(
                                                            rootView as ConstraintLayout,
                                                            imageViewCopy,
                                                            imageViewShare,
                                                            imageViewClose,
                                                            textViewLink,
                                                            textViewCode
                                                        )
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. missingId then names the first view not found, e.g.
        // tv_code when the link view exists but the code view does not.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewCode.text = inviteCode
        // inviteCode is appended as is after a fixed query fragment, so an empty code yields a
        // link ending in "link=".
        shareLink = MiniAppManager.getShareUrl() + "aId=6400&link="+inviteCode
        binding.textViewLink.text = shareLink


        // All three listeners are attached here, after shareLink is set, so sharing always sees
        // the built link.
        binding.imageViewCopy.setOnClickListener {
            copyTextToClipboard(it)
        }
        binding.imageViewShare.setOnClickListener {
           shareInviteLink(it)
        }
        binding.imageViewClose.setOnClickListener {
            dismissDialog(it)
        }
    }
    private fun copyTextToClipboard(view: View?) {
        try {
            val context: Context? = context
            // Any exception here, including a failed cast when no activity is attached, is logged
            // under tag instead of propagating.
            val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the invite code is copied, not the full share link.
            val clip = ClipData.newPlainText("label", inviteCode)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            MiniAppManager.logMessage(
                0, tag, "exception imageViewCopy: " + e.message
            )
        }
    }
    private fun shareInviteLink(view: View) {
        // A plain-text send intent carrying a subject and a message that ends with shareLink.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Join from Invitation Link")
        intent.putExtra(Intent.EXTRA_TEXT, "Hey! I am playing a tournament on JioGames. Click the link to join me now: $shareLink")
        // The chooser lets the user pick the receiving app instead of using a default.
        startActivity(Intent.createChooser(intent, "Share App Link Via :"))
    }
    private fun dismissDialog(view: View) {
        // Does nothing when the fragment has no dialog.
        this.dialog?.dismiss()
    }
    /**
     * Adds this fragment under tag in its own transaction and commits it.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commit schedules the transaction, so the dialog appears after it runs rather than when
        // show returns.
        ft.commit()
    }

}
