package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.ads.LayoutIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galsavik.jiogamessdk.activity.LeaderBoard
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings as Nullable

/**
 * Zero-argument factory that inflates the leaderboard layout and returns an ActivityLeaderBoardBinding, or
 * throws when any required child view is absent.
 */
internal class LeaderBoardBindingFactory2(@JvmField val leaderBoard: LeaderBoard) : Lambda<ActivityLeaderBoardBinding>(0), () -> ActivityLeaderBoardBinding {

    /**
     * Walks the inflated tree through a fixed sequence of 36 ids, with each lookup nested inside
     * the previous one's success, so the first null skips every remaining check and reaches the
     * throw. Before each lookup, i is set to that lookup's id, so i still names the failed id when
     * control reaches the throw. The binding receives 23 of the found views plus the root; the
     * other 13 are only checked for presence.
     */
    override fun invoke(): ActivityLeaderBoardBinding {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached and without container layout params; this root later becomes the binding's
        // first argument.
        val view: View = leaderBoard.layoutInflater.inflate(LayoutIds.activity_leader_board, null, false)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var i = IdRes.collapsing_toolbar
        // findChildViewById searches only the root's descendants, so an id set on the root view
        // itself would not be found by any check in this chain.
        if (Nullable.findChildViewById<CollapsingToolbarLayout>(view, i) != null) {
            // acc_icon, back_container and back_container_title are requested as ConstraintLayout
            // and, like the collapsing toolbar, are only null-tested; none of their results is
            // stored.
            i = IdRes.acc_icon
            if (Nullable.findChildViewById<ConstraintLayout>(view, i) != null) {
                i = IdRes.back_container
                if (Nullable.findChildViewById<ConstraintLayout>(view, i) != null) {
                    i = IdRes.back_container_title
                    if (Nullable.findChildViewById<ConstraintLayout>(view, i) != null) {
                        i = IdRes.back_imageContainer
                        // The two back image containers are requested as ImageView and are also
                        // dropped after the null test, ending the six presence-only checks at the
                        // top of the chain.
                        if (Nullable.findChildViewById<ImageView>(view, i) != null) {
                            i = IdRes.back_imageContainer_title
                            if (Nullable.findChildViewById<ImageView>(view, i) != null) {
                                i = IdRes.bottom_left_over_flow_menu
                                // The first kept view appears here. The seven ImageView results,
                                // from bottom_left_over_flow_menu through cp_icon, become the
                                // binding's second to eighth arguments in exactly this lookup
                                // order.
                                val imageView = Nullable.findChildViewById<ImageView>(view, i)
                                if (imageView != null) {
                                    i = IdRes.bottom_right_over_flow_menu
                                    val imageView2 = Nullable.findChildViewById<ImageView>(view, i)
                                    if (imageView2 != null) {
                                        i = IdRes.cashPointsGrp
                                        val imageView3 = Nullable.findChildViewById<ImageView>(view, i)
                                        if (imageView3 != null) {
                                            i = IdRes.cashPoints_icon
                                            val imageView4 = Nullable.findChildViewById<ImageView>(view, i)
                                            if (imageView4 != null) {
                                                i = IdRes.coin_icon
                                                val imageView5 = Nullable.findChildViewById<ImageView>(view, i)
                                                if (imageView5 != null) {
                                                    i = IdRes.collapsing_image
                                                    val imageView6 = Nullable.findChildViewById<ImageView>(view, i)
                                                    if (imageView6 != null) {
                                                        i = IdRes.cp_icon
                                                        val imageView7 = Nullable.findChildViewById<ImageView>(view, i)
                                                        if (imageView7 != null) {
                                                            i = IdRes.header_image
                                                            // header_image breaks the run of kept images: it is
                                                            // checked but not passed to the binding.
                                                            if (Nullable.findChildViewById<ImageView>(view, i) != null) {
                                                                i = IdRes.AppbarLayout
                                                                // The AppBarLayout result becomes the ninth binding
                                                                // argument, directly after the seven images.
                                                                val appBarLayout = Nullable.findChildViewById<AppBarLayout>(view, i)
                                                                if (appBarLayout != null) {
                                                                    i = IdRes.cpGrp
                                                                    // cpGrp, enterContainer and onGoingContainer are the
                                                                    // three LinearLayouts kept for the binding, in that
                                                                    // order; cpGrp_container, which sits between them,
                                                                    // is only checked.
                                                                    val linearLayout = Nullable.findChildViewById<LinearLayout>(view, i)
                                                                    if (linearLayout != null) {
                                                                        i = IdRes.cpGrp_container
                                                                        if (Nullable.findChildViewById<LinearLayout>(view, i) != null) {
                                                                            i = IdRes.enterContainer
                                                                            val linearLayout2 = Nullable.findChildViewById<LinearLayout>(view, i)
                                                                            if (linearLayout2 != null) {
                                                                                i = IdRes.onGoingContainer
                                                                                val linearLayout3 = Nullable.findChildViewById<LinearLayout>(view, i)
                                                                                if (linearLayout3 != null) {
                                                                                    // The root is cast only after the first 19 lookups
                                                                                    // succeed. If the layout root were not a
                                                                                    // CoordinatorLayout, this line would throw
                                                                                    // ClassCastException instead of the
                                                                                    // NullPointerException below. An absent child
                                                                                    // earlier in the chain would still be reported
                                                                                    // first.
                                                                                    val coordinatorLayout = view as CoordinatorLayout
                                                                                    i = IdRes.rvLBoard
                                                                                    // The RecyclerView is kept and passed right after
                                                                                    // the three LinearLayouts.
                                                                                    val recyclerView = Nullable.findChildViewById<RecyclerView>(view, i)
                                                                                    if (recyclerView != null) {
                                                                                        i = IdRes.scroller
                                                                                        // scroller is checked for presence only, like
                                                                                        // tvLBoard, txtDb and the two txt_db_* images
                                                                                        // further down.
                                                                                        if (Nullable.findChildViewById<NestedScrollView>(view, i) != null) {
                                                                                            i = IdRes.shimmer_layout2
                                                                                            // The ShimmerFrameLayout sits between the
                                                                                            // RecyclerView and the Toolbar in the binding's
                                                                                            // argument list.
                                                                                            val shimmerFrameLayout = Nullable.findChildViewById<ShimmerFrameLayout>(view, i)
                                                                                            if (shimmerFrameLayout != null) {
                                                                                                i = IdRes.tvLBoard
                                                                                                // tvLBoard is a TextView that is checked but is not
                                                                                                // one of the nine text views passed to the binding.
                                                                                                if (Nullable.findChildViewById<TextView>(view, i) != null) {
                                                                                                    i = IdRes.txtDb
                                                                                                    if (Nullable.findChildViewById<LinearLayout>(view, i) != null) {
                                                                                                        i = IdRes.txt_db_cross
                                                                                                        // The two txt_db_* ImageViews close the
                                                                                                        // presence-only group; they are checked after txtDb
                                                                                                        // and before the Toolbar.
                                                                                                        if (Nullable.findChildViewById<ImageView>(view, i) != null) {
                                                                                                            i = IdRes.txt_db_refresh
                                                                                                            if (Nullable.findChildViewById<ImageView>(view, i) != null) {
                                                                                                                i = IdRes.toolbar
                                                                                                                // This is the appcompat Toolbar from the imports,
                                                                                                                // and it is the last non-text view handed to the
                                                                                                                // binding.
                                                                                                                val toolbar = Nullable.findChildViewById<Toolbar>(view, i)
                                                                                                                if (toolbar != null) {
                                                                                                                    i = IdRes.txtView
                                                                                                                    // The nine TextView lookups, from txtView to
                                                                                                                    // txt_view_he_cp4, fill the binding's last nine
                                                                                                                    // arguments in this same order. Adding or reordering
                                                                                                                    // one means changing both the chain and the
                                                                                                                    // constructor call.
                                                                                                                    val textView = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                    if (textView != null) {
                                                                                                                        i = IdRes.txt_view_0
                                                                                                                        val textView2 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                        if (textView2 != null) {
                                                                                                                            i = IdRes.txt_view_cash
                                                                                                                            val textView3 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                            if (textView3 != null) {
                                                                                                                                i = IdRes.txt_view_cp
                                                                                                                                val textView4 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                                if (textView4 != null) {
                                                                                                                                    i = IdRes.txt_view_cp2
                                                                                                                                    val textView5 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        // The four txt_view_he_cp* ids are looked up in
                                                                                                                                        // suffix order and become the final four binding
                                                                                                                                        // arguments.
                                                                                                                                        i = IdRes.txt_view_he_cp
                                                                                                                                        val textView6 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                                        if (textView6 != null) {
                                                                                                                                            i = IdRes.txt_view_he_cp2
                                                                                                                                            val textView7 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                                            if (textView7 != null) {
                                                                                                                                                i = IdRes.txt_view_he_cp3
                                                                                                                                                val textView8 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                                                if (textView8 != null) {
                                                                                                                                                    i = IdRes.txt_view_he_cp4
                                                                                                                                                    // This is the 36th and final lookup; reaching its
                                                                                                                                                    // success branch means every required id was found.
                                                                                                                                                    val textView9 = Nullable.findChildViewById<TextView>(view, i)
                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                        // The argument order must match the
                                                                                                                                                        // ActivityLeaderBoardBinding constructor: root,
                                                                                                                                                        // images, AppBarLayout, LinearLayouts, RecyclerView,
                                                                                                                                                        // shimmer, Toolbar, then text views. Swapping two
                                                                                                                                                        // views of the same class would still compile, so
                                                                                                                                                        // the order is not checked by types.
                                                                                                                                                        return ActivityLeaderBoardBinding(coordinatorLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, appBarLayout, linearLayout, linearLayout2, linearLayout3, recyclerView, shimmerFrameLayout, toolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9)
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
        // Control reaches this line from any failed check, with i holding the id set just before
        // that lookup. Example: if bottom_right_over_flow_menu is absent, i equals
        // IdRes.bottom_right_over_flow_menu, and getResourceName returns its full
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(i)
        // invoke therefore never returns null: a caller gets either a complete binding or this
        // exception, and in the exception case the inflated view is discarded.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
