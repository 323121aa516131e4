/*
 * Inflates the UGTDetails layout and binds its views by id into a UgtDetailsBinding, in the manner
 * of a generated view binding. Required children are looked up in a fixed order, and id always
 * holds the id being checked. The first missing view therefore ends the chain, and its resource
 * name goes into the exception. One LinearLayout and two TextView lookups are only checked for
 * presence and are not kept in the binding.
 */
package app.ui

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails

/**
 * Each invoke inflates a fresh view tree from the screen's layoutInflater, so two calls yield two
 * separate bindings.
 */
class UgtDetailsBinder(private val details: UGTDetails) : () -> UgtDetailsBinding {
    override fun invoke(): UgtDetailsBinding {
        // Inflated with no parent, so the root stays unattached and the root's layout_ attributes
        // from XML are not applied.
        val root = details.layoutInflater.inflate(LayoutIds.B,null, false)
        // id is set before each lookup, so on failure it names the view that was missing.
        var id = IdRes.C
        val clTabLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, id)
        if (clTabLayout != null) {
            id = IdRes.F
            val ivBack = ViewBindings.findChildViewById<ImageView>(root, id)
            if (ivBack != null) {
                id = IdRes.N
                // The view at IdRes.N must be a TextView or subclass, or the cast fails.
                val ivShare = ViewBindings.findChildViewById<TextView>(root, id)
                if (ivShare != null) {
                    id = IdRes.p0
                    val join = ViewBindings.findChildViewById<Button>(root, id)
                    if (join != null) {
                        id = IdRes.g2
                        val llBottom = ViewBindings.findChildViewById<ConstraintLayout>(root, id)
                        if (llBottom != null) {
                            id = IdRes.v8
                            // Checked only for presence; this view is not stored in the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(root, id) != null) {
                                id = IdRes.va
                                val loader = ViewBindings.findChildViewById<LottieAnimationView>(root, id)
                                if (loader != null) {
                                    id = IdRes.Lc
                                    val shimmerEffect = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, id)
                                    if (shimmerEffect != null) {
                                        id = IdRes.Uc
                                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, id)
                                        if (tabLayout != null) {
                                            id = IdRes.Sf
                                            // Like the next lookup, this one is checked only for
                                            // presence and is not stored.
                                            if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                                id = IdRes.Mg
                                                if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                                    id = IdRes.gj
                                                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, id)
                                                    if (toolbar != null) {
                                                        id = IdRes.Bk
                                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, id)
                                                        if (viewPager != null) {
                                                            // root is cast to ConstraintLayout, so the layout's
                                                            // top-level element must be one.
                                                            return UgtDetailsBinding(
                                                                root as ConstraintLayout,
                                                                clTabLayout,
                                                                ivBack,
                                                                ivShare,
                                                                join,
                                                                llBottom,
                                                                loader,
                                                                shimmerEffect,
                                                                tabLayout,
                                                                toolbar,
                                                                viewPager,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:id/entry" name of the last id tried.
        val missingId = root.resources.getResourceName(id)
        // A missing view fails at once with its name. Any view added to or renamed in the layout
        // needs a matching step in this chain.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
