/*
 * Shows a bottom sheet with play and share actions for one game. setGameInfo must be called before
 * the view is created, because onViewCreated builds the share message from gameId and gameName
 * only once. onCreateView inflates the layout, checks that the required children exist and expands
 * the sheet; onViewCreated then wires the two clicks. Play closes the sheet and passes gameId to
 * the host activity's PlayListener. Share opens a share sheet and ignores further share taps for
 * 1.5 seconds.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBindings

class GameInfoOptionSheet : BottomSheetDialogFragment() {
    private lateinit var binding: ShareSheetBinding
    private val shareBaseUrl = MiniAppUtils.shareUrl
    private var gameId = ""
    private var gameName = ""
    /**
     * True while a share sheet opened in the last 1.5 seconds, which blocks repeat shares.
     */
    private var pendingClick = false
    private var listener: PlayListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.game_info_option_sheet, container, false)
        // Each required child is looked up in turn; the first missing id is reported
        var viewId = IdRes.play_layout
        val playLayout = ViewBindings.findChildViewById(view, viewId) as ConstraintLayout?
        if (playLayout != null) {
            viewId = IdRes.share_layout
            val shareLayout = ViewBindings.findChildViewById(view, viewId) as ConstraintLayout?
            if (shareLayout != null) {
                viewId = IdRes.play_icon
                if (ViewBindings.findChildViewById(view, viewId) as ImageView? != null) {
                    viewId = IdRes.share_icon
                    if (ViewBindings.findChildViewById(view, viewId) as ImageView? != null) {
                        viewId = IdRes.sheet_divider
                        if (ViewBindings.findChildViewById<View>(view, viewId) != null) {
                            // Only the root and the two tappable rows are kept in the binding; the
                            // icons and the divider are only checked for presence.
                            binding = ShareSheetBinding(view as CardView, playLayout, shareLayout)
                            // Forces the sheet fully open instead of its collapsed peek height;
                            // this is skipped when there is no dialog.
                            dialog?.let { (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
                            return binding.root
                        }
                    }
                }
            }
        }
        // viewId still holds the id whose lookup failed, e.g. share_icon when only that icon is
        // absent.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id query parameter is appended directly after shareBaseUrl, so any separator must
        // come from that base.
        val shareMessage = "Hey! I am playing $gameName on JioGames. ${shareBaseUrl}id=$gameId&aId=3000"
        // The host activity must implement PlayListener, otherwise this cast throws.
        listener = activity as PlayListener

        binding.playLayout.setOnClickListener { onPlayClicked(it) }
        binding.shareLayout.setOnClickListener { onShareClicked(shareMessage, it) }
    }

    private fun onPlayClicked(view: View) {
        dismiss()
        listener?.showAlertDialog(gameId, true)
    }

    private fun onShareClicked(shareMessage: String, view: View) {
        if (!pendingClick) {
            pendingClick = true
            context?.let { MiniAppUtils.openShareSheet(it, shareMessage) }
            // A tap at 0 s opens the sheet, a tap at 1.0 s is ignored, and a tap at 1.6 s opens it
            // again.
            binding.shareLayout.postDelayed({ enableClicking() }, 1500)
        }
    }

    private fun enableClicking() { pendingClick = false }

    fun setGameInfo(mGameId: String, mGamePlayUrl: String, mGameName: String) {
        gameId = mGameId
        gameName = mGameName
    }
}
