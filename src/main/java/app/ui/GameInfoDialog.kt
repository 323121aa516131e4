/*
 * Shows a dialog with a short and a long game description and a close icon, using the app's dialog
 * theme. Callers set the texts with setDescriptions before showing it. onCreateView checks the
 * required child views and builds the binding, onViewCreated fills or hides each text, and show
 * adds the fragment through its own transaction.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ads.AppStyles
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager
import androidx.viewbinding.ViewBindings

class GameInfoDialog : DialogFragment() {

    private lateinit var binding: GameInfoBinding
    /**
     * The texts are held only in fields, so a dialog recreated by the framework starts with both
     * empty and hides both texts.
     */
    private var shortDescription: String = ""
    private var longDescription: String = ""

    override fun getTheme(): Int {
        return AppStyles.dialogTheme
    }

    fun setDescriptions(shortDescriptionText: String, longDescriptionText: String) {
        shortDescription = shortDescriptionText
        longDescription = longDescriptionText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.gameInfoDialog, container, false)
        // Every required child view must be present, otherwise the missing id is reported
        var id = IdRes.ivClose
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivClose != null) {
            id = IdRes.tvTitle
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = IdRes.tvLongDesc
                val tvLongDesc = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvLongDesc != null) {
                    id = IdRes.tvShortDesc
                    val tvShortDesc = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvShortDesc != null) {
                        val root = view as ConstraintLayout
                        this.binding = GameInfoBinding(root, ivClose, tvLongDesc, tvShortDesc)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Clears the window's default background so that only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty text hides its view instead of leaving a blank line.
        if (shortDescription.isEmpty())
            binding.tvShortDesc.visibility = View.GONE
        else
            binding.tvShortDesc.text = shortDescription

        if (longDescription.isEmpty())
            binding.tvLongDesc.visibility = View.GONE
        else
            binding.tvLongDesc.text = longDescription

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss lets the add commit even after the activity has saved its state;
            // any exception is logged and the dialog is simply not shown.
            ft.commitAllowingStateLoss()
        }catch (e:Exception){
            MiniAppManager.utils.logMessage(0,GameInfoDialog::class.java.simpleName,"exception show: ${e.message}")
        }
    }
}
