/*
 * Inflates the view-all slider layout without a parent and wraps it in a ViewAllSliderBinding.
 * Required children are checked one by one, and the first missing one aborts inflation with its
 * resource name.
 */
package app.ui

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.ViewAllSlider

class SliderInflater(val slider: ViewAllSlider) : Function0<ViewAllSliderBinding> {
    override fun invoke() : ViewAllSliderBinding {
        val view = slider.getLayoutInflater().inflate(LayoutIds.viewAllSlider, null, false)
        // id always holds the view being checked, so when a lookup fails the throw below names
        // that view; if trailingImage is missing, for example, id is trailingImage.
        var id = IdRes.sliderFrame
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
            id = IdRes.leadingImage
            val leadingImage = ViewBindings.findChildViewById<ImageView>(view, id)
            if (leadingImage != null) {
                id = IdRes.trailingImage
                val trailingImage = ViewBindings.findChildViewById<ImageView>(view, id)
                if (trailingImage != null) {
                    id = IdRes.sliderContent
                    // sliderFrame and sliderContent are only checked for presence and are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = IdRes.toolbar
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                        if (toolbar != null) {
                            return ViewAllSliderBinding(view as LinearLayout, leadingImage, trailingImage, toolbar)
                        }
                    }
                }
            }
        }
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
