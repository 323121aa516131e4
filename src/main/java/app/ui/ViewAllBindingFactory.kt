/*
 * Inflates the view-all screen of ViewAllC8 and turns it into an ArenaChallengeViewAllBinding; the
 * class is called as a function with no arguments. Each required child view is looked up in a
 * fixed order, with one nested check per view, and the binding is built only when all of them
 * exist. The first missing view ends the nesting and falls through to the exception at the end,
 * and the shared id variable carries the failing ID out of the nesting.
 */
package app.ui

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.arena.ViewAllC8
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.IdRes
import app.ads.LayoutIds
import androidx.viewbinding.ViewBindings

class ViewAllBindingFactory(val activity: ViewAllC8) :
    () -> ArenaChallengeViewAllBinding {
    /**
     * Every call inflates a new view tree, so each call returns a binding to fresh views.
     */
    override fun invoke(): ArenaChallengeViewAllBinding {
        // A null parent with attachToRoot false returns the inflated root detached, with no layout
        // params taken from a parent.
        val view = activity.layoutInflater.inflate(LayoutIds.activityViewAll, null, false)
        // id is set before each lookup and is never changed after a failure, so at the end it
        // names the first view that was not found. For example, if bannerImage is absent, the
        // message names bannerImage's resource.
        var id = IdRes.appBarLayout
        // appBarLayout, contentLayout and backgroundImage are only checked for presence. They are
        // not passed into the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
            id = IdRes.contentLayout
            // contentLayout is looked up as a ConstraintLayout, the same class the root is cast to
            // next, but it must be a separate descendant view.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                // The root cast comes after the contentLayout check, so a root other than
                // ConstraintLayout fails with a ClassCastException only once the app bar and
                // content layout have been found.
                val rootLayout = view as ConstraintLayout
                id = IdRes.backgroundImage
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = IdRes.backButton
                    // findChildViewById from androidx.viewbinding searches below the root and
                    // never matches the root itself, so each ID must belong to a descendant.
                    val backButton = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (backButton != null) {
                        id = IdRes.bannerImage
                        // bannerImage, decorImage, iconImage, prizeImage, profileImage and
                        // shareImage are checked in this order and passed to the binding in the
                        // same order, right after backButton.
                        val bannerImage = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (bannerImage != null) {
                            id = IdRes.decorImage
                            val decorImage = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (decorImage != null) {
                                id = IdRes.iconImage
                                val iconImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (iconImage != null) {
                                    id = IdRes.prizeImage
                                    val prizeImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (prizeImage != null) {
                                        id = IdRes.profileImage
                                        val profileImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                        if (profileImage != null) {
                                            id = IdRes.shareImage
                                            val shareImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                            if (shareImage != null) {
                                                id = IdRes.infoLayout
                                                val infoLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                if (infoLayout != null) {
                                                    id = IdRes.recyclerView
                                                    // recyclerView and shimmerLayout share their names
                                                    // with the views that ViewAllResponseHandler toggles
                                                    // through activity.binding: it stops and hides the
                                                    // shimmer, then shows the list.
                                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                                    if (recyclerView != null) {
                                                        id = IdRes.shimmerLayout
                                                        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                                                        if (shimmerLayout != null) {
                                                            id = IdRes.titleText
                                                            // Five text views follow, titleText through
                                                            // countText, each required and passed on in lookup
                                                            // order.
                                                            val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (titleText != null) {
                                                                id = IdRes.descriptionText
                                                                val descriptionText = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (descriptionText != null) {
                                                                    id = IdRes.prizeText
                                                                    val prizeText = ViewBindings.findChildViewById<TextView>(view, id)
                                                                    if (prizeText != null) {
                                                                        id = IdRes.timerText
                                                                        val timerText = ViewBindings.findChildViewById<TextView>(view, id)
                                                                        if (timerText != null) {
                                                                            id = IdRes.countText
                                                                            val countText = ViewBindings.findChildViewById<TextView>(view, id)
                                                                            if (countText != null) {
                                                                                id = IdRes.toolbar
                                                                                // The toolbar is checked last, so a layout without
                                                                                // it fails only after every other view has been
                                                                                // found.
                                                                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                                                                                if (toolbar != null) {
                                                                                    // The constructor takes 17 views: the cast root
                                                                                    // first, then the rest in the order they were found.
                                                                                    // The argument order must match the binding's
                                                                                    // parameter order, because most of the arguments
                                                                                    // share a type and a swap would still compile.
                                                                                    return ArenaChallengeViewAllBinding(
                                                                                        rootLayout,
                                                                                        backButton,
                                                                                        bannerImage,
                                                                                        decorImage,
                                                                                        iconImage,
                                                                                        prizeImage,
                                                                                        profileImage,
                                                                                        shareImage,
                                                                                        infoLayout,
                                                                                        recyclerView,
                                                                                        shimmerLayout,
                                                                                        titleText,
                                                                                        descriptionText,
                                                                                        prizeText,
                                                                                        timerText,
                                                                                        countText,
                                                                                        toolbar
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name for the message.
        val missingId = view.resources.getResourceName(id)
        // The NullPointerException and its message mirror what generated view binding classes
        // throw for a missing view.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

}
