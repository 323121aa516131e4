/*
 * Bottom sheet for picking an avatar and confirming it to the host activity. onCreateView binds
 * the views, and onViewCreated shows a spinner and wires the buttons. setValues, called later with
 * the avatar list, swaps the spinner for a grid of one-image wrappers. The public avatarId,
 * avatarName and avatarImage are not set here: updateSaveState reads avatarId to enable Save, and
 * onSaveClick hands all three to the listener.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.ads.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.galsavik.jiogamessdk.activity.Profile
import app.util.MiniAppManager
import org.json.JSONObject

class AvatarSheetFragment : BottomSheetDialogFragment() {
    val TAG = AvatarSheetFragment::class.java.simpleName
    private var context :Context?= getContext()
    private var avatars: JsonArray? = null
    private  var gameName = MiniAppManager.getCurrentGameName()
    var avatarId = ""
    var avatarName = ""
    var avatarImage = ""
    /**
     * True only while Save is shown enabled; set by updateSaveState and checked by onSaveClick, so
     * a tap on the greyed button does nothing.
     */
    private var selected = false
    private lateinit var binding: AvatarSheetBinding
    fun getLogTag(): String {
        return TAG
    }

    private var listener: OnOptionCLickListener? = null
    /**
     * Sizing waits for onSheetShow, because the sheet container exists only once the dialog is
     * shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener { dialog ->
            onSheetShow(dialog)
        }
        return dialog
    }

    /**
     * The when has only an else branch, so every sheet gets MATCH_PARENT height and opens expanded
     * rather than at its peek height; if the container is not found nothing changes.
     */
    private fun onSheetShow(dialogInterface: DialogInterface) {
        val height: Int
        val d = dialogInterface as BottomSheetDialog
        val bottomSheet =
            d.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            when (javaClass) {
                else -> {
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = height
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * The else belongs to the inner if, so with no context neither branch runs and selected keeps
     * its old value.
     */
    fun updateSaveState() {
        val context = getContext()
        if(context!= null)
        // avatarId plus ?AkaToken= plus the current game name is compared with the default avatar
        // URL: id u and game g give u?AkaToken=g, and if that equals the default, Save stays
        // disabled.
        if (avatarId.isNotEmpty() && avatarId+"?AkaToken=" + MiniAppManager.getCurrentGameName() != MiniAppManager.getDefaultAvatarUrl()) {
            binding.saveButton.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.save_enabled
                )
            )
            binding.saveButton.alpha = 1f
            selected = true
        } else {
            binding.saveButton.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.save_disabled
                )
            )
            binding.saveButton.alpha = 0.4f
            selected = false
        }
    }

    fun refresh(){
        updateSaveState()
    }

    /**
     * Passes name, image and id in that order, then closes the sheet even when no listener is set.
     */
    private fun onSaveClick(view: View?) {
        if (selected) {
            listener?.let {
                it.onManageClick(avatarName, avatarImage, avatarId)
            }
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.avatar_sheet, container, false)
        // id always holds the last ID looked up, so the exception below names the view that was
        // missing.
        var id = R.id.save_button
        val saveButton = ViewBindings.findChildViewById<CardView>(view, id)
        if (saveButton != null) {
            id = R.id.cancel_button
            val cancelButton = ViewBindings.findChildViewById<ImageView>(view, id)
            if (cancelButton != null) {
                id = R.id.avatar_card
                // The avatar card must exist but is not kept in the binding.
                if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                    id = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                    if (progressBar != null) {
                        id = R.id.avatar_recycler
                        val avatarRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (avatarRecycler != null) {
                            val root = view as ConstraintLayout
                            binding = AvatarSheetBinding(root, saveButton, cancelButton, progressBar, avatarRecycler)
                            return root
                        }
                    }
                }
            }
        }
        // a required child view is missing from the layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement OnOptionCLickListener; any other host makes this cast
        // throw.
        listener = activity as OnOptionCLickListener

        binding.progressBar.visibility = View.VISIBLE
        binding.avatarRecycler.visibility = View.GONE

        binding.cancelButton.setOnClickListener(View.OnClickListener { view ->
            onCancelClick(
                view
            )
        })

        binding.saveButton.setOnClickListener(View.OnClickListener { view ->
            onSaveClick(
                view
            )
        })
    }

    /**
     * A null list leaves the spinner showing. Any exception, including a call made before
     * onCreateView has set binding, is caught and only logged, with no adapter set.
     */
    fun setValues(profile: Profile, avatars: JsonArray?) {
        this.avatars = avatars
        this.context = profile
        if(avatars!= null){
            try{
                binding.progressBar.visibility = View.GONE
                binding.avatarRecycler.visibility = View.VISIBLE
                val mList = ArrayList<Any>()
                val userToken = (MiniAppManager.getDataFromSP(profile, MiniAppManager.getCdnTokenKey(), MiniAppManager.PrefType.STRING) ?: "").toString()
                for (i in avatars) {
                    val wrapper = JSONObject()
                    var img100x100 = ""
                    var img150x150 = ""
                    var img200x200 = ""
                    // A missing available_images object or size key yields an empty string instead
                    // of failing.
                    val image: JsonElement? = i.asJsonObject.get("available_images")
                    img100x100 = image?.asJsonObject?.get("100X100")?.asString ?: ""
                    img150x150 = image?.asJsonObject?.get("150X150")?.asString ?: ""
                    img200x200 = image?.asJsonObject?.get("200X200")?.asString ?: ""
                    //make wrapper object to hold the values
                    wrapper.put("avatarId", i.asJsonObject.get("id").toString())
                    // Keeps one image, preferring 100X100, then 150X150, then 200X200: an entry
                    // with only 150X150 and 200X200 gets just a 150X150 key, and one with none
                    // holds only avatarId.
                    if (img100x100.isNotEmpty()) wrapper.put("100X100", img100x100) else if (img150x150.isNotEmpty()) wrapper.put(
                        "150X150",
                        img150x150
                    ) else if (img200x200.isNotEmpty()) wrapper.put("200X200", img200x200)
                    mList.add(wrapper)
                }
                binding.avatarRecycler.layoutManager = GridLayoutManager(profile, 4)
                (binding.avatarRecycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
                // Four columns; each tapped item goes as its JSONObject wrapper to a new
                // AvatarUrlHandler built on this fragment.
                binding.avatarRecycler.adapter = JsonItemAdapter(mList, profile) { AvatarUrlHandler(this)(it as JSONObject) }
            }catch (e : Exception){
                MiniAppManager.logMessage(0,TAG,"Exception setValues: ${e.message}")
            }

        }
    }
}
