/*
 * Builds a ViewAllCategoryBinding for a ViewAllCategory screen when invoked. It inflates the
 * activity layout with the activity's layoutInflater and no parent, then looks up each required
 * child view in turn. All six lookups must succeed to return the binding. The first missing view
 * stops the chain, and its ID is reported in a NullPointerException.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.ViewAllCategory
import app.ads.IdRes
import app.ads.LayoutIds
import androidx.viewbinding.ViewBindings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar

class ViewAllCategoryBindingFactory(
    private val category: ViewAllCategory
) : () -> ViewAllCategoryBinding {
    override operator fun invoke(): ViewAllCategoryBinding {
        // The root must be a LinearLayout, or the cast in the return throws ClassCastException.
        val root = category.layoutInflater.inflate(LayoutIds.activity_view_all_category, null, false)
        var id = IdRes.frame_container
        // frame_container and header_layout are only checked for presence; neither is passed to
        // the binding.
        if (ViewBindings.findChildViewById<FrameLayout>(root, id) != null) {
            id = IdRes.divider
            val divider = ViewBindings.findChildViewById<ImageView>(root, id)
            if (divider != null) {
                id = IdRes.divider_bottom
                val dividerBottom = ViewBindings.findChildViewById<ImageView>(root, id)
                if (dividerBottom != null) {
                    id = IdRes.header_layout
                    val headerLayout = ViewBindings.findChildViewById<LinearLayout>(root, id)
                    if (headerLayout != null) {
                        id = IdRes.loader
                        val loader = ViewBindings.findChildViewById<LottieAnimationView>(root, id)
                        if (loader != null) {
                            id = IdRes.toolbar
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, id)
                            if (toolbar != null) {
                                return ViewAllCategoryBinding(
                                    root as LinearLayout,
                                    divider,
                                    dividerBottom,
                                    loader,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, e.g. IdRes.loader when the frame, both dividers and
        // the header were found but the loader was not.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
