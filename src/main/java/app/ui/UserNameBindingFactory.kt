/*
 * Builds the user name screen's view binding by hand. It inflates the activity layout without a
 * parent, looks up each expected child by id, and passes the found views, with the root cast to
 * LinearLayout, into UserNameBinding. The first missing view stops construction with a
 * NullPointerException naming its resource. Some views are looked up only to confirm they exist
 * and are not passed on.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.UserName
import app.ads.IdRes
import app.ads.LayoutIds

internal class UserNameBindingFactory(
    private val userNameActivity: UserName,
) : () -> UserNameBinding {
    override fun invoke(): UserNameBinding {
        // A null parent with attachToRoot false returns the layout's own root, unattached, and
        // applies no layout params from a parent.
        val root = userNameActivity.layoutInflater.inflate(LayoutIds.activityUserName, null, false)
        val idYesBtn = IdRes.btnYes

        // Find required views
        val btnYes = ViewBindings.findChildViewById<CardView>(root, idYesBtn) ?: missingViewException(root, idYesBtn)

        val idBtnSubmit = IdRes.btnSubmit
        val btnSubmit = ViewBindings.findChildViewById<CardView>(root, idBtnSubmit) ?: missingViewException(root, idBtnSubmit)

        val idCl21 = IdRes.cl21
        val cl21 = ViewBindings.findChildViewById<ConstraintLayout>(root, idCl21) ?: missingViewException(root, idCl21)

        val idClInstruction1 = IdRes.clInstruction1
        // The result is discarded; this lookup only confirms the view exists. The same holds for
        // ivBack, tv, tvInstructionHead and tv2.
        ViewBindings.findChildViewById<ConstraintLayout>(root, idClInstruction1) ?: missingViewException(root, idClInstruction1)

        val idEtFullName = IdRes.etFullName
        val etFullName = ViewBindings.findChildViewById<EditText>(root, idEtFullName) ?: missingViewException(root, idEtFullName)

        val idIvBack = IdRes.ivBack
        ViewBindings.findChildViewById<ImageView>(root, idIvBack) ?: missingViewException(root, idIvBack)

        val idIvInstruction = IdRes.ivInstruction
        val ivInstruction = ViewBindings.findChildViewById<ImageView>(root, idIvInstruction) ?: missingViewException(root, idIvInstruction)

        val idLlLoader21 = IdRes.llLoader21
        val llLoader21 = ViewBindings.findChildViewById<ConstraintLayout>(root, idLlLoader21) ?: missingViewException(root, idLlLoader21)

        val idPbLoader = IdRes.pbLoader
        val pbLoader = ViewBindings.findChildViewById<ProgressBar>(root, idPbLoader) ?: missingViewException(root, idPbLoader)

        val idTv = IdRes.tv
        ViewBindings.findChildViewById<TextView>(root, idTv) ?: missingViewException(root, idTv)

        val idTvInstruction = IdRes.tvInstruction
        val tvInstruction = ViewBindings.findChildViewById<TextView>(root, idTvInstruction) ?: missingViewException(root, idTvInstruction)

        val idTvInstructionHead = IdRes.tvInstructionHead
        ViewBindings.findChildViewById<TextView>(root, idTvInstructionHead) ?: missingViewException(root, idTvInstructionHead)

        val idTvInstructionHead2 = IdRes.tvInstructionHead2
        val tvInstructionHead2 = ViewBindings.findChildViewById<TextView>(root, idTvInstructionHead2) ?: missingViewException(root, idTvInstructionHead2)

        val idTvSaving = IdRes.tvSaving
        val tvSaving = ViewBindings.findChildViewById<TextView>(root, idTvSaving) ?: missingViewException(root, idTvSaving)

        val idTvInstruction2 = IdRes.tvInstruction2
        val tvInstruction2 = ViewBindings.findChildViewById<TextView>(root, idTvInstruction2) ?: missingViewException(root, idTvInstruction2)

        val idTv2 = IdRes.tv2
        ViewBindings.findChildViewById<TextView>(root, idTv2) ?: missingViewException(root, idTv2)

        val idTvSkip = IdRes.tvSkip
        val tvSkip = ViewBindings.findChildViewById<TextView>(root, idTvSkip) ?: missingViewException(root, idTvSkip)

        val idTvTitle = IdRes.tvTitle
        val tvTitle = ViewBindings.findChildViewById<TextView>(root, idTvTitle) ?: missingViewException(root, idTvTitle)

        val idToolbarQuiz = IdRes.toolbarQuiz
        val toolbarQuiz = ViewBindings.findChildViewById<MaterialToolbar>(root, idToolbarQuiz) ?: missingViewException(root, idToolbarQuiz)

        // The arguments must follow the UserNameBinding constructor's parameter order. The cast
        // throws ClassCastException if the layout's root is not a LinearLayout.
        return UserNameBinding(
            root as LinearLayout,
            btnYes,
            btnSubmit,
            cl21,
            etFullName,
            ivInstruction,
            llLoader21,
            pbLoader,
            tvInstruction,
            tvInstructionHead2,
            tvSaving,
            tvInstruction2,
            tvSkip,
            tvTitle,
            toolbarQuiz,
        )
    }

    /**
     * getResourceName turns the id into a package:type/entry string for the message. It throws
     * Resources.NotFoundException if the id matches no resource.
     */
    private fun missingViewException(root: View, resId: Int): Nothing {
        val resName = root.resources.getResourceName(resId)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
