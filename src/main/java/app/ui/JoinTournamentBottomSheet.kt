/*
 * Shows a bottom sheet that asks the user to confirm joining a tournament. The host passes the
 * details and a context through setTournamentDetails first. onCreateView inflates and checks the
 * layout. onViewCreated then loads two images with Glide and picks one of two button modes by
 * comparing MiniAppManager.utils.getStatusCode() with crownCost. Play now enqueues a join request
 * and hands the response to JoinTournamentCallback5, while Earn crowns opens the earn screen, and
 * both dismiss the sheet right after acting.
 */
package app.ui

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBindings
import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import app.util.Navigator
import com.bumptech.glide.request.RequestOptions

class JoinTournamentBottomSheet : BottomSheetDialogFragment() {

    var crownCost: Int = 0
    lateinit var binding : JoinTournamentBinding
    /**
     * Context used for Glide, the clipboard lookup, navigation and the network call. While it is
     * null, onViewCreated loads no images and Play now only dismisses.
     */
    var hostContext: Context? = null
    var tournamentId : String = ""
    var gamePlayUrl : String = ""
    var teamSize : Int = 0
    var gameName : String = ""
    var gamePlayIcon : String = ""
    var gameId : String = ""
    var rewardsText : String = ""
    var challengeType : String = ""

    /**
     * Stores the values read by onViewCreated and onPlayNowClick, so it must be called before the
     * sheet's view is created. It touches no views, so a later call only changes what those
     * methods read afterwards.
     */
    fun setTournamentDetails(context: Context, tournamentId: String,gamePlayUrl:String,teamSize:Int,gameName:String,
                             gamePlayIcon:String,gameId:String,rewardsText:String,crownCost:Int,challengeType:String
                             ) {
        hostContext = context
        this.tournamentId = tournamentId
        this.gamePlayUrl = gamePlayUrl
        this.teamSize = teamSize
        this.gameName = gameName
        this.gamePlayIcon = gamePlayIcon
        this.gameId = gameId
        this.rewardsText = rewardsText
        this.crownCost = crownCost
        this.challengeType = challengeType

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown, when the inflated view already sits in the
        // sheet's container. That parent's background can then be replaced by a transparent one,
        // so only this layout's own background shows.
        dialog.setOnShowListener(DialogInterface.OnShowListener {di -> clearSheetBackground(di)})
        return dialog
    }

    private fun clearSheetBackground(di: DialogInterface) {
        ((this.view?.parent) as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(LayoutIds.join_tournament_sheet, container, false)
        // every child below is required; the first one missing is reported by its id
        var missingId = IdRes.content_layout
        // Each id is assigned to missingId before its lookup, so a failed lookup leaves the block
        // through return@run with that id still set, and the code after the block builds the
        // exception message from it. On success, return binding.root exits onCreateView from
        // inside the inline block.
        run {
            // content_layout, header_icon and sheet_title are only checked for presence and are
            // not kept in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) == null) return@run
            missingId = IdRes.background_image
            val backgroundImage = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = IdRes.header_icon
            if (ViewBindings.findChildViewById<ImageView>(root, missingId) == null) return@run
            missingId = IdRes.game_icon
            val gameIcon = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = IdRes.action_button
            val actionButton = ViewBindings.findChildViewById<Button>(root, missingId) ?: return@run
            missingId = IdRes.message_text
            val messageText = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = IdRes.sheet_title
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@run
            binding = JoinTournamentBinding(root as ConstraintLayout, backgroundImage, gameIcon, actionButton, messageText)
            // Any exception from setting the soft input mode is only logged, so the view is still
            // returned.
            try {
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } catch (e: Exception) {
                MiniAppManager.utils.logMessage(
                    0,
                    "JoinTBSFragment",
                    "Exception softInput"
                )
            }
            return binding.root
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var context = hostContext
        var clipboard = context?.let {
            context.getSystemService(Context.CLIPBOARD_SERVICE)
        } as ClipboardManager?


        context?.let {
            Glide.with(it)
                .load(gamePlayIcon)
                .apply(RequestOptions().transform(JpegCompressTransformation(80)))
                .centerCrop()
                .listener(ImageLoadListener())
                .error("https://cdn.portal.example/mc/sp/miniapp/default_user.png")
                .apply(RequestOptions().circleCrop())
                .into(binding.gameIcon)
        }

        context?.let {
            Glide.with(it)
                .load("https://cdn.portal.example/mc/sp/miniapp/background_arena_warning_new.png")
                .placeholder(ColorRes.sheet_placeholder)
                .into(binding.backgroundImage)
        }

        // The two checks split on crownCost. With crownCost 50, a value of 49 shows EARN CROWNS
        // and a value of 50 shows PLAY NOW. The default crownCost of 0 takes the play branch for
        // any non-negative value.
        if (MiniAppManager.utils.getStatusCode() < crownCost) {

            binding.messageText.text = "Uhh! You don’t have enough crowns to play!"
            binding.actionButton.text = "EARN CROWNS"
            binding.actionButton.setOnClickListener {
                onEarnCrownsClick(it)
            }
        }
        if (MiniAppManager.utils.getStatusCode() >= crownCost) {
            val tempText = "You are about to pay $crownCost crowns to unlock the fun"
            binding.messageText.text = tempText
            binding.actionButton.text = "PLAY NOW"
            binding.actionButton.setOnClickListener {
                onPlayNowClick(it)
            }
        }
    }

    private fun onEarnCrownsClick(view: View) {
        hostContext?.let {
            Navigator.openEarnCrowns(it)
        }
        dismiss()
    }
    /**
     * The join request is only enqueued and dismiss runs immediately afterwards, so the response
     * is handled by JoinTournamentCallback5. That callback receives the tracker (null without a
     * context), this fragment and the context.
     */
    private fun onPlayNowClick(view:View) {
        var context = hostContext
        var mAppTracker = context?.let { AppTracker.getInstance(it) }

        context?.let {
            val apiCallerClass = NetworkModule(it).getPrimaryService()
            // Only the response code is read, so the call is handed over as an untyped one.
            @Suppress("UNCHECKED_CAST")
            (apiCallerClass.joinTournament(
                tournamentId,
                MiniAppManager.utils.userToken
            ) as retrofit2.Call<Any>).enqueue(
                JoinTournamentCallback5(mAppTracker,this,it)
            )
        }
        dismiss()
    }
}
