/*
 * Inflates the tournaments view-all layout through a ViewAllT's inflater and wraps its views in a
 * ViewAllBinding. Each child is fetched by id inside a chain of nested safe-call lets, so the
 * binding is built only when every lookup succeeds, and the innermost return exits invoke
 * directly. If any lookup yields null, the chain evaluates to null and the trailing run throws a
 * NullPointerException naming the id that failed. The inflated root is treated as a LinearLayout.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.arena.ViewAllT
import kotlin.jvm.internal.Lambda

/**
 * Function object with no parameters: callers invoke it to get a binding, and each call inflates a
 * fresh view tree from viewAll's layoutInflater.
 */
class ViewAllInflater(
    val viewAll: ViewAllT
) : Lambda<ViewAllBinding>(0), () -> ViewAllBinding {
    override fun invoke(): ViewAllBinding {
        // No parent is given and attachToRoot is false, so the result is the layout's unattached
        // root; it is shown only once the caller attaches it.
        val inflated = viewAll.layoutInflater.inflate(LayoutIds.activityViewAllTournaments, null, false)
        // viewId is reassigned just before each lookup, so when the chain breaks it still holds
        // the id that failed. For example, if divider2 is missing, the lookups stop there and the
        // message names divider2's id rather than toolbar's.
        var viewId: Int
        viewId = IdRes.btnContinue
        // findChildViewById searches the descendants of the inflated root and returns null, not an
        // exception, when the id is absent. The ?.let chain turns that null into an early exit.
        return ViewBindings.findChildViewById<Button>(inflated, viewId)?.let { btnContinue ->
            viewId = IdRes.clActions
            // Lookups run in this fixed sequence, so when several ids are missing only the
            // earliest is reported; fixing it can reveal the next one on a later run.
            ViewBindings.findChildViewById<ConstraintLayout>(inflated, viewId)?.let { clActions ->
                viewId = IdRes.divider1
                ViewBindings.findChildViewById<View>(inflated, viewId)?.let { divider1 ->
                    viewId = IdRes.ivGameIconBadge
                    ViewBindings.findChildViewById<ImageView>(inflated, viewId)?.let { ivGameIconBadge ->
                        viewId = IdRes.divider2
                        ViewBindings.findChildViewById<View>(inflated, viewId)?.let { divider2 ->
                            viewId = IdRes.ivGameIcon
                            ViewBindings.findChildViewById<ImageView>(inflated, viewId)?.let { ivGameIcon ->
                                viewId = IdRes.loadingLayout
                                ViewBindings.findChildViewById<LinearLayout>(inflated, viewId)?.let { loadingLayout ->
                                    viewId = IdRes.llDivider
                                    ViewBindings.findChildViewById<LinearLayout>(inflated, viewId)?.let { llDivider ->
                                        viewId = IdRes.lottieAnimationView
                                        ViewBindings.findChildViewById<LottieAnimationView>(inflated, viewId)?.let { lottieAnimationView ->
                                            viewId = IdRes.nestedScrollView
                                            ViewBindings.findChildViewById<NestedScrollView>(inflated, viewId)?.let { nestedScrollView ->
                                                viewId = IdRes.rvGameButton
                                                ViewBindings.findChildViewById<RecyclerView>(inflated, viewId)?.let { rvGameButton ->
                                                    viewId = IdRes.shimmerFL
                                                    ViewBindings.findChildViewById<ShimmerFrameLayout>(inflated, viewId)?.let { shimmerFL ->
                                                        viewId = IdRes.tvCategoryTitle
                                                        ViewBindings.findChildViewById<TextView>(inflated, viewId)?.let { tvCategoryTitle ->
                                                            viewId = IdRes.tvGame
                                                            ViewBindings.findChildViewById<TextView>(inflated, viewId)?.let { tvGame ->
                                                                viewId = IdRes.tvGameCategory
                                                                ViewBindings.findChildViewById<TextView>(inflated, viewId)?.let { tvGameCategory ->
                                                                    viewId = IdRes.tvGameRating
                                                                    ViewBindings.findChildViewById<TextView>(inflated, viewId)?.let { tvGameRating ->
                                                                        viewId = IdRes.tvLoadingGame
                                                                        ViewBindings.findChildViewById<TextView>(inflated, viewId)?.let { tvLoadingGame ->
                                                                            viewId = IdRes.toolbar
                                                                            // When this innermost lookup succeeds, the root is
                                                                            // cast to LinearLayout and the binding is returned,
                                                                            // leaving invoke so that none of the enclosing lets
                                                                            // yields a value. Arguments are positional, so
                                                                            // swapping two views of the same type, such as the
                                                                            // TextViews, would compile but bind the wrong views.
                                                                            // A root of another type fails with
                                                                            // ClassCastException before the binding exists.
                                                                            ViewBindings.findChildViewById<MaterialToolbar>(inflated, viewId)?.let { toolbar ->
                                                                                return ViewAllBinding(
                                                                                    inflated as LinearLayout,
                                                                                    btnContinue,
                                                                                    clActions,
                                                                                    divider1,
                                                                                    divider2,
                                                                                    ivGameIcon,
                                                                                    loadingLayout,
                                                                                    lottieAnimationView,
                                                                                    nestedScrollView,
                                                                                    rvGameButton,
                                                                                    shimmerFL,
                                                                                    tvCategoryTitle,
                                                                                    tvGame,
                                                                                    tvLoadingGame,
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
        } ?: run {
            // This block runs only when the chain yields null, so it always throws.
            // getResourceName turns the saved viewId into its full resource name for the message.
            throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(viewId)}")
        }
    }
}
