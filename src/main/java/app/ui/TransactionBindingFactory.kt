/*
 * Builds the view binding for the TransactionH screen when invoked. It inflates the
 * transactionHistory layout with no parent, then looks up the scroll view, progress bar, list,
 * shimmer layout and toolbar by id. If all five are found, it returns a TransactionBinding over
 * them with the root as a LinearLayout. Otherwise it throws with the name of the first view it
 * could not find.
 */
package app.ui

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.earnCrown.TransactionH
import kotlin.jvm.internal.Lambda

class TransactionBindingFactory(val activity: TransactionH) : Lambda<TransactionBinding>(0), () -> TransactionBinding {

    override fun invoke(): TransactionBinding {
        val inflater = activity.layoutInflater
        // Because it is inflated with no parent, the root is not attached to any view by this
        // call.
        val viewRoot = inflater.inflate(LayoutIds.transactionHistory, null, false)

        var missingResId = 0

        // The lookups run in a fixed order and stop at the first miss, so missingResId records
        // only that first missing id. For example, if only the toolbar is absent, the message
        // names the toolbar.
        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(viewRoot, IdRes.nestedScrollView)
        if (nestedScrollView != null) {
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(viewRoot, IdRes.progressBar)
            if (progressBar != null) {
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(viewRoot, IdRes.recyclerView)
                if (recyclerView != null) {
                    val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(viewRoot, IdRes.shimmerLayout)
                    if (shimmer != null) {
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(viewRoot, IdRes.toolbar)
                        if (toolbar != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return TransactionBinding(
                                viewRoot as LinearLayout,
                                nestedScrollView,
                                progressBar,
                                recyclerView,
                                shimmer,
                                toolbar
                            )
                        }
                        missingResId = IdRes.toolbar
                    } else {
                        missingResId = IdRes.shimmerLayout
                    }
                } else {
                    missingResId = IdRes.recyclerView
                }
            } else {
                missingResId = IdRes.progressBar
            }
        } else {
            missingResId = IdRes.nestedScrollView
        }

        throw NullPointerException("Missing required view with ID: ".plus(viewRoot.resources.getResourceName(missingResId)))
    }
}
