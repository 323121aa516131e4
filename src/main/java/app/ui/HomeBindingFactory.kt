/*
 * Inflates the home layout without a parent and checks that each expected child view exists. If
 * one is missing, it fails fast with a NullPointerException naming that resource. The factory is
 * invoked as a no-argument function, and each lookup goes through ViewBindings.findChildViewById.
 * throwResourceNotFound returns Nothing, which lets it sit on the right of each elvis operator and
 * end the sequence at the first missing ID. The resulting HomeBinding is built from the root, one
 * ConstraintLayout, and the first and third ImageViews.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.galsavik.jiogamessdk.activity.JioGamesHome

class HomeBindingFactory(private val home: JioGamesHome) : Function0<HomeBinding> {
    override fun invoke(): HomeBinding {
        // A null root with attachToParent false returns the layout's own top view, detached from
        // any parent.
        val inflated = home.layoutInflater.inflate(LayoutIds.home, null, false)

        // Lookups run in this fixed order, starting with IdRes.button. If several IDs are missing,
        // the exception names whichever comes first.
        var button: Button = ViewBindings.findChildViewById<Button>(inflated, IdRes.button)
            ?: return throwResourceNotFound(inflated, IdRes.button)

        val layout: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflated, IdRes.layout)
            ?: return throwResourceNotFound(inflated, IdRes.layout)

        val constraintOne: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflated, IdRes.constraintOne)
            ?: return throwResourceNotFound(inflated, IdRes.constraintOne)

        val constraintTwo: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflated, IdRes.constraintTwo)
            ?: return throwResourceNotFound(inflated, IdRes.constraintTwo)

        val frameLayout: FrameLayout = ViewBindings.findChildViewById<FrameLayout>(inflated, IdRes.frameLayout)
            ?: return throwResourceNotFound(inflated, IdRes.frameLayout)

        val imageOne: ImageView = ViewBindings.findChildViewById<ImageView>(inflated, IdRes.imageOne)
            ?: return throwResourceNotFound(inflated, IdRes.imageOne)

        val imageTwo: ImageView = ViewBindings.findChildViewById<ImageView>(inflated, IdRes.imageTwo)
            ?: return throwResourceNotFound(inflated, IdRes.imageTwo)

        val imageThree: ImageView = ViewBindings.findChildViewById<ImageView>(inflated, IdRes.imageThree)
            ?: return throwResourceNotFound(inflated, IdRes.imageThree)

        val animationOne: LottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(inflated, IdRes.animationOne)
            ?: return throwResourceNotFound(inflated, IdRes.animationOne)

        val animationTwo: LottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(inflated, IdRes.animationTwo)
            ?: return throwResourceNotFound(inflated, IdRes.animationTwo)

        val recyclerView: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(inflated, IdRes.recyclerView)
            ?: return throwResourceNotFound(inflated, IdRes.recyclerView)

        val textOne: TextView = ViewBindings.findChildViewById<TextView>(inflated, IdRes.textOne)
            ?: return throwResourceNotFound(inflated, IdRes.textOne)

        val textTwo: TextView = ViewBindings.findChildViewById<TextView>(inflated, IdRes.textTwo)
            ?: return throwResourceNotFound(inflated, IdRes.textTwo)

        val textThree: TextView = ViewBindings.findChildViewById<TextView>(inflated, IdRes.textThree)
            ?: return throwResourceNotFound(inflated, IdRes.textThree)

        // The cast requires the home layout's root view to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return HomeBinding(inflated as LinearLayout, layout, imageOne, imageThree)
    }

    /**
     * Looks up the resource entry name for the ID on the view's resources and then throws.
     * getResourceName itself throws Resources.NotFoundException for an unknown ID, so an ID absent
     * from the resources surfaces as that exception instead.
     */
    private fun throwResourceNotFound(view: View, id: Int): Nothing {
        val resourceName = view.getResources().getResourceName(id) 
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
