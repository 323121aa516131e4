/*
 * Inflates the HomeArena layout with no parent and wraps its root and toolbar in a ToolbarBinding.
 * If a required child view is absent, it throws a NullPointerException that names the missing ID.
 */
package app.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.arena.HomeArena
import app.ads.IdRes
import app.ads.LayoutIds
import androidx.viewbinding.ViewBindings as ChildViews

internal class InflateArenaBinding(
    private val arena: HomeArena
) : () -> ToolbarBinding {

    override fun invoke(): ToolbarBinding {
        val view = arena.layoutInflater.inflate(LayoutIds.homeArena, null, false)
        // resId holds the ID being looked up, so the exception names frameContainer when the frame
        // is absent and toolbar when only the toolbar is absent.
        var resId = IdRes.frameContainer

        val frameLayout = ChildViews.findChildViewById<FrameLayout>(view, resId)
        if (frameLayout != null) {
            resId = IdRes.toolbar
            val toolbar = ChildViews.findChildViewById<MaterialToolbar>(view, resId)
            if (toolbar != null) {
                // The cast requires the layout's root view to be a LinearLayout.
                return ToolbarBinding(view as LinearLayout, toolbar)
            }
        }

        val resourceName = view.resources.getResourceName(resId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
