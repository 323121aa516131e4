/*
 * Shows an exit-confirmation dialog over a running game, optionally filled with up to six
 * recommended-game tiles taken from MiniAppManager.utils.getRecommendedList(). onCreateView
 * inflates the layout and builds a GameExitBinding by looking up each child, throwing if one is
 * absent. onViewCreated then casts the host activity to EmptyMarker, loads each tile's "square"
 * icon with Glide and wires the click handlers. Tile clicks and the Exit button cast that listener
 * to GamePlay, may open game details through Navigator.Instance, call exitGame() and dismiss;
 * Cancel only dismisses. sessionActive and gameId are read only when Exit is pressed, so they must
 * hold their values by then.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import com.bumptech.glide.request.RequestOptions
import app.util.MiniAppManager
import app.util.Navigator
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.galsavik.jiogamessdk.activity.GamePlay

class GameExitDialog : DialogFragment() {

    /**
     * Assigned from the host activity in onViewCreated; while it is null, every click handler
     * skips navigation and exitGame() and only dismisses.
     */
    var clickListener: EmptyMarker? = null
    /**
     * Assigned only on the success path of onCreateView, so reading it before the view is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GameExitBinding
    /**
     * Read only by onResumeClick: when true, pressing Exit opens the details of gameId before
     * exiting.
     */
    var sessionActive = false
    var gameId: String = ""

    /**
     * DialogFragment uses this style when it builds the dialog.
     */
    override fun getTheme(): Int = AppStyles.dialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.gameExitDialog, container, false)
        // Every child is required; the first missing one is reported by its resource name
        var id = IdRes.ivGame1
        // Because run is inline, return@run leaves only this block and falls through to the throw,
        // while return root returns from onCreateView itself.
        run {
            val ivGame1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = IdRes.ivGame2
            val ivGame2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = IdRes.ivGame3
            val ivGame3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = IdRes.ivGame4
            val ivGame4 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = IdRes.ivGame5
            val ivGame5 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = IdRes.ivGame6
            val ivGame6 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = IdRes.layoutSecondRow
            val layoutSecondRow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = IdRes.layoutFirstRow
            val layoutFirstRow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = IdRes.tvCancel
            val tvCancel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.tvMessage
            val tvMessage = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.tvExit
            val tvExit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.divider
            // The divider must exist, but it is not passed into the binding.
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            // The layout's root must be a ConstraintLayout; any other root throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            // The argument order must match GameExitBinding's constructor: the six images, then
            // the second row before the first row, then cancel, message and exit.
            binding = GameExitBinding(
                root, ivGame1, ivGame2, ivGame3, ivGame4, ivGame5, ivGame6,
                layoutSecondRow, layoutFirstRow, tvCancel, tvMessage, tvExit
            )
            return root
        }
        // getResourceName returns the full "package:type/entry" form, which makes the error
        // message readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window exists by then; the transparent background
        // lets only the layout's own shapes show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An unchecked cast: a host activity that does not implement EmptyMarker throws
        // ClassCastException here.
        clickListener = activity as EmptyMarker

        // Only a null list takes the fallback branch below. An empty list keeps the first row
        // visible with no tiles set and hides the second row.
        val recommendedList = MiniAppManager.utils.getRecommendedList()

        recommendedList?.let {

            binding.layoutSecondRow.visibility = View.VISIBLE
            binding.layoutFirstRow.visibility = View.VISIBLE

            // The second row is only needed for more than three games
            val currentList = MiniAppManager.utils.getRecommendedList()
            // Example: four games show both rows; three or fewer hide the second row, leaving
            // ivGame4 to ivGame6 unused.
            if (currentList == null || currentList.size <= 3) {
                binding.layoutSecondRow.visibility = View.GONE
            }

            // Up to six recommended games, one per image slot
            for ((index, response) in MiniAppManager.utils.getRecommendedList()!!.withIndex()) {
                when (index) {
                    0 -> {
                        response?.availableIconSizes?.let {
                            for (item in it) {
                                // A null image becomes the string "null", which is what Glide is
                                // then given.
                                val url = item?.image.toString()
                                val type = item?.name ?: ""
                                // Only "square" entries are loaded. If several match, each request
                                // targets the same view, and Glide replaces the earlier request
                                // with the later one.
                                if (type == "square") {
                                    // The same color resource serves as both placeholder and error
                                    // image, so a tile shows it while loading and after a failure.
                                    ImageLoadUtils.apply(80, RequestOptions(), Glide.with(this@GameExitDialog).load(url).centerCrop())
                                        .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.gamePlaceholder))
                                        .placeholder(ColorRes.gamePlaceholder).into(binding.ivGame1)
                                }
                            }
                        }
                        // The id is captured per slot, so each listener opens its own game. A
                        // null id becomes "null".
                        val id = response?.id.toString()
                        binding.ivGame1.setOnClickListener {
                            // Tiles map to handlers out of order (ivGame1 to onClick6, ivGame2 to
                            // onClick1, and so on). All six handlers have the same body, so the
                            // mapping does not change behavior.
                            onClick6(this@GameExitDialog, id, it)
                        }
                    }
                    1 -> {
                        response?.availableIconSizes?.let {
                            for (item in it) {
                                val url = item?.image.toString()
                                val type = item?.name ?: ""
                                if (type == "square") {
                                    ImageLoadUtils.apply(80, RequestOptions(), Glide.with(this@GameExitDialog).load(url).centerCrop())
                                        .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.gamePlaceholder))
                                        .placeholder(ColorRes.gamePlaceholder).into(binding.ivGame2)
                                }
                            }
                        }
                        val id = response?.id.toString()
                        binding.ivGame2.setOnClickListener {
                            onClick1(this@GameExitDialog, id, it)
                        }
                    }
                    2 -> {
                        response?.availableIconSizes?.let {
                            for (item in it) {
                                val url = item?.image.toString()
                                val type = item?.name ?: ""
                                if (type == "square") {
                                    ImageLoadUtils.apply(80, RequestOptions(), Glide.with(this@GameExitDialog).load(url).centerCrop())
                                        .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.gamePlaceholder))
                                        .placeholder(ColorRes.gamePlaceholder).into(binding.ivGame3)
                                }
                            }
                        }
                        val id = response?.id.toString()
                        binding.ivGame3.setOnClickListener {
                            onClick2(this@GameExitDialog, id, it)
                        }
                    }
                    3 -> {
                        response?.availableIconSizes?.let {
                            for (item in it) {
                                val url = item?.image.toString()
                                val type = item?.name ?: ""
                                if (type == "square") {
                                    ImageLoadUtils.apply(80, RequestOptions(), Glide.with(this@GameExitDialog).load(url).centerCrop())
                                        .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.gamePlaceholder))
                                        .placeholder(ColorRes.gamePlaceholder).into(binding.ivGame4)
                                }
                            }
                        }
                        val id = response?.id.toString()
                        binding.ivGame4.setOnClickListener {
                            onClick3(this@GameExitDialog, id, it)
                        }
                    }
                    4 -> {
                        response?.availableIconSizes?.let {
                            for (item in it) {
                                val url = item?.image.toString()
                                val type = item?.name ?: ""
                                if (type == "square") {
                                    // Slots 5 and 6 build the Glide request directly instead of
                                    // passing it through ImageLoadUtils.apply.
                                    Glide.with(this@GameExitDialog).load(url).centerCrop()
                                        .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.gamePlaceholder))
                                        .placeholder(ColorRes.gamePlaceholder).into(binding.ivGame5)
                                }
                            }
                        }
                        val id = response?.id.toString()
                        binding.ivGame5.setOnClickListener {
                            onClick4(this@GameExitDialog, id, it)
                        }
                    }
                    5 -> {
                        response?.availableIconSizes?.let {
                            for (item in it) {
                                val url = item?.image.toString()
                                val type = item?.name ?: ""
                                if (type == "square") {
                                    Glide.with(this@GameExitDialog).load(url).centerCrop()
                                        .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.gamePlaceholder))
                                        .placeholder(ColorRes.gamePlaceholder).into(binding.ivGame6)
                                }
                            }
                        }
                        val id = response?.id.toString()
                        binding.ivGame6.setOnClickListener {
                            onClick5(this@GameExitDialog, id, it)
                        }
                    }
                }
            }


        } ?: run {
            // With no recommendations, the prompt text is replaced and both tile rows are hidden,
            // leaving only the Exit and Cancel buttons.
            binding.tvMessage.text = "Do you wish to exit current game session?"
            binding.layoutFirstRow.visibility = View.GONE
            binding.layoutSecondRow.visibility = View.GONE
        }

        // Exit goes through onResumeClick, which depends on sessionActive and gameId; Cancel only
        // closes the dialog.
        binding.tvExit.setOnClickListener {
            onResumeClick(this, it)
        }
        binding.tvCancel.setOnClickListener {
            onDismissClick(this, it)
        }
    }

    /**
     * Adds the fragment directly with commitAllowingStateLoss, so showing after
     * onSaveInstanceState does not throw, but the dialog may be lost if the state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)

            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so a failed show leaves neither a dialog nor
            // a crash.
            MiniAppManager.utils.logMessage(0, GameExitDialog::class.java.simpleName, "exception show: " + e.message)
        }
    }

    /**
     * Navigation and exitGame() run only when the fragment has a context and clickListener is set.
     * A listener that is not a GamePlay throws on the cast. Details open before the game exits,
     * and dismiss() runs in every case.
     */
    private fun onClick1(dialogFragment: GameExitDialog, id: String, view: View) {
            dialogFragment.context?.let { ctx ->
                clickListener?.let { listener ->
                    val play = listener as GamePlay
                    Navigator.Instance.toGameDetails(ctx, id, "")
                    play.exitGame()
                }
            }
            dialogFragment.dismiss()
        }

    /**
     * Same steps as onClick1; it is reached from ivGame3.
     */
    private fun onClick2(dialogFragment: GameExitDialog, id: String, view: View) {
            dialogFragment.context?.let { ctx ->
                clickListener?.let { listener ->
                    val play = listener as GamePlay
                    Navigator.Instance.toGameDetails(ctx, id, "")
                    play.exitGame()
                }
            }
            dialogFragment.dismiss()
        }

    /**
     * Same steps as onClick1; it is reached from ivGame4.
     */
    private fun onClick3(dialogFragment: GameExitDialog, id: String, view: View) {
        dialogFragment.context?.let { ctx ->
            clickListener?.let { listener ->

                val play = listener as GamePlay
                Navigator.Instance.toGameDetails(ctx, id, "")
                play.exitGame()
            }
        }
        dialogFragment.dismiss()
    }

    /**
     * Same steps as onClick1; it is reached from ivGame5.
     */
    private fun onClick4(dialogFragment: GameExitDialog, id: String, view: View) {
        dialogFragment.context?.let { ctx ->
            clickListener?.let { listener ->
                val play = listener as GamePlay
                Navigator.Instance.toGameDetails(ctx, id, "")
                play.exitGame()
            }
        }
        dialogFragment.dismiss()
    }

    /**
     * Same steps as onClick1; it is reached from ivGame6.
     */
    private fun onClick5(dialogFragment: GameExitDialog, id: String, view: View) {
        dialogFragment.context?.let { ctx ->
            clickListener?.let { listener ->
                val play = listener as GamePlay
                Navigator.Instance.toGameDetails(ctx, id, "")
                play.exitGame()
            }
        }
        dialogFragment.dismiss()
    }

    /**
     * Same steps as onClick1; it is reached from ivGame1.
     */
    private fun onClick6(dialogFragment: GameExitDialog, id: String, view: View) {
        dialogFragment.context?.let { ctx ->
            clickListener?.let { listener ->
                val play = listener as GamePlay
                Navigator.Instance.toGameDetails(ctx, id, "")
                play.exitGame()
            }
        }
        dialogFragment.dismiss()
    }
        /**
         * Unlike the tile handlers, this one does not check the fragment's context: it passes the
         * GamePlay activity itself to the navigator. With sessionActive false it only calls
         * exitGame().
         */
        private fun onResumeClick(dialogFragment: GameExitDialog, view: View) {
        clickListener?.let { listener ->

            val play = listener as GamePlay
            if(sessionActive){
                Navigator.Instance.toGameDetails(play, gameId, "")
            }
            // exitGame() runs after any navigation, in both branches, whenever a listener is
            // present.
            play.exitGame()

        }
        dialogFragment.dismiss()
    }

    /**
     * Cancel leaves the game as it is: it neither navigates nor calls exitGame().
     */
    private fun onDismissClick(dialogFragment: GameExitDialog, view: View) {
        dialogFragment.dismiss()
    }
}
