/*
 * Inflates the view-all layout and builds its binding by hand. It looks up each required child
 * view by ID and fails fast if one is missing. Some lookups only check that a view exists and are
 * not passed on, while the others fill the binding's constructor. A successful run returns the
 * binding from inside the run block. Any missing view falls through to a NullPointerException that
 * names the resource.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.galsavik.jiogamessdk.activity.arena.ViewAllC7
import androidx.viewbinding.ViewBindings

class ViewAllBindingProvider(
   private val c7: ViewAllC7) : () -> Any {
    override fun invoke(): Any {
        val view = c7.layoutInflater.inflate(app.ads.LayoutIds.activityViewAllC7, null, false)
        // id always holds the most recent ID looked up, so the error below names exactly the view
        // that was not found.
        var id = app.ads.IdRes.appBarLayout

        // Each required child is looked up in turn; the first missing one is reported by its resource name
        run {
            val appBarLayout = ViewBindings.findChildViewById(view, id) as AppBarLayout? ?: return@run
            id = app.ads.IdRes.headerLayout
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            // The root is cast without a check. A root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            val rootView = view as ConstraintLayout
            id = app.ads.IdRes.contentLayout
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = app.ads.IdRes.headerImage
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = app.ads.IdRes.backImage
            val backImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = app.ads.IdRes.bannerImage
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = app.ads.IdRes.titleContainer
            val titleContainer = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = app.ads.IdRes.emptyContainer
            ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = app.ads.IdRes.errorContainer
            ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = app.ads.IdRes.recyclerView
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = app.ads.IdRes.shimmerLayout
            val shimmerLayout = ViewBindings.findChildViewById(view, id) as ShimmerFrameLayout? ?: return@run
            id = app.ads.IdRes.titleText
            val titleText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = app.ads.IdRes.subtitleText
            val subtitleText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = app.ads.IdRes.infoText
            val infoText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = app.ads.IdRes.countText
            val countText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = app.ads.IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as Toolbar? ?: return@run
            // The root view fills both the first and the third constructor argument.
            return ViewAllC7Binding(
                rootView, appBarLayout, rootView, backImage,
                titleContainer, recyclerView, shimmerLayout, titleText, subtitleText,
                infoText, countText, toolbar
            )
        }

        // getResourceName returns a "package:type/entry" string, for example a name ending in
        // "id/toolbar" when the toolbar lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
