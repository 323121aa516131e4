/*
 * Inflates the game details layout without a parent and turns it into a GameDetailsBinding,
 * failing fast if any expected child view is absent. invoke looks up forty-seven child IDs in a
 * fixed order. It keeps thirty-three of them and passes them with the root to the binding
 * constructor, while the rest are only checked for presence. The first lookup that returns null
 * calls missingView, which throws a NullPointerException naming the resource, so a partly built
 * binding is never returned. Each call inflates a fresh view tree, and nothing is cached between
 * calls.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ads.IdRes
import app.ads.LayoutIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.galsavik.jiogamessdk.activity.GameDetails

/**
 * Extends the Kotlin function type () -> GameDetailsBinding, so an instance can be passed to
 * anything that expects a no-argument factory, such as lazy. The GameDetails activity is used only
 * to reach its layout inflater.
 */
class GameDetailsViewBinder(val gameDetails: GameDetails) : () -> GameDetailsBinding {
    /**
     * Every call repeats the full inflate and lookup work and returns a new binding, so a caller
     * that needs one binding must call it once and keep the result.
     */
    override fun invoke(): GameDetailsBinding {
        // With a null parent and attachToRoot false, inflate returns the unattached root itself
        // and gives it no layout params from a parent, so layout_ attributes on the root element
        // are not applied here.
        val root = this.gameDetails.getLayoutInflater().inflate(LayoutIds.gameDetails, null as ViewGroup?, false);
        // Each lookup falls back through the elvis operator to missingView, whose Nothing return
        // type lets the result be typed as non-null. The search runs over the root's child views.
        val detailsButton = ViewBindings.findChildViewById<Button>(root, IdRes.detailsButton) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsButton)
        // Lookups whose result is discarded, such as this first card, still require the ID to be
        // present. If it is missing, building the binding fails even though the binding never
        // holds that view.
        ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard1) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard1)
        val detailsCard2 = ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard2) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard2)
        val detailsCard3 = ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard3) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard3)
        val detailsCard4 = ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard4) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard4)
        val detailsCard5 = ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard5) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard5)
        // Cards six and seven are also only presence checks, so the binding carries five of the
        // eight cards: two to five and eight.
        ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard6) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard6)
        ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard7) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard7)
        val detailsCard8 = ViewBindings.findChildViewById<CardView>(root, IdRes.detailsCard8) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsCard8)
        // The plain View, the fragment container, and images one, two and four below must exist in
        // the layout but are not exposed through the binding.
        ViewBindings.findChildViewById<View>(root, IdRes.detailsView) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsView)
        ViewBindings.findChildViewById<FragmentContainerView>(root, IdRes.detailsFragmentContainer) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsFragmentContainer)
        ViewBindings.findChildViewById<ImageView>(root, IdRes.detailsImage1) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsImage1)
        ViewBindings.findChildViewById<ImageView>(root, IdRes.detailsImage2) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsImage2)
        val detailsImage3 = ViewBindings.findChildViewById<ImageView>(root, IdRes.detailsImage3) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsImage3)
        ViewBindings.findChildViewById<ImageView>(root, IdRes.detailsImage4) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsImage4)
        val detailsImage5 = ViewBindings.findChildViewById<ImageView>(root, IdRes.detailsImage5) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsImage5)
        val detailsImage6 = ViewBindings.findChildViewById<ImageView>(root, IdRes.detailsImage6) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsImage6)
        // Lookups run in a fixed order. If both the first linear layout and the second constraint
        // layout were absent, the error would name only the first linear layout, because it is
        // looked up earlier.
        ViewBindings.findChildViewById<LinearLayout>(root, IdRes.detailsLinearLayout1) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsLinearLayout1)
        ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.detailsConstraintLayout1) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsConstraintLayout1)
        val detailsLinearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.detailsLinearLayout2) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsLinearLayout2)
        val detailsLinearLayout3 = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.detailsLinearLayout3) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsLinearLayout3)
        ViewBindings.findChildViewById<LinearLayout>(root, IdRes.detailsLinearLayout4) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsLinearLayout4)
        val detailsConstraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.detailsConstraintLayout2) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsConstraintLayout2)
        val detailsLinearLayout5 = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.detailsLinearLayout5) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsLinearLayout5)
        // From the progress bar through the tab layout, every lookup is kept, so these six views
        // appear in the binding in the same order as they are found here.
        val detailsProgressBar = ViewBindings.findChildViewById<ProgressBar>(root, IdRes.detailsProgressBar) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsProgressBar)
        val detailsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.detailsRecyclerView) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsRecyclerView)
        val detailsScrollView = ViewBindings.findChildViewById<ScrollView>(root, IdRes.detailsScrollView) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsScrollView)
        val detailsShimmer1 = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, IdRes.detailsShimmer1) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsShimmer1)
        val detailsShimmer2 = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, IdRes.detailsShimmer2) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsShimmer2)
        val detailsTabLayout = ViewBindings.findChildViewById<TabLayout>(root, IdRes.detailsTabLayout) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsTabLayout)
        // Of the fifteen text views, twelve are kept. Numbers six, eleven and twelve are only
        // checked, so the binding's text arguments jump from five to seven and from ten to
        // thirteen.
        val detailsText1 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText1) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText1)
        val detailsText2 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText2) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText2)
        val detailsText3 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText3) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText3)
        val detailsText4 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText4) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText4)
        val detailsText5 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText5) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText5)
        ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText6) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText6)
        val detailsText7 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText7) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText7)
        val detailsText8 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText8) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText8)
        val detailsText9 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText9) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText9)
        val detailsText10 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText10) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText10)
        ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText11) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText11)
        ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText12) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText12)
        val detailsText13 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText13) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText13)
        val detailsText14 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText14) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText14)
        val detailsText15 = ViewBindings.findChildViewById<TextView>(root, IdRes.detailsText15) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsText15)
        val detailsToolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, IdRes.detailsToolbar) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsToolbar)
        val detailsViewPager = ViewBindings.findChildViewById<ViewPager2>(root, IdRes.detailsViewPager) ?: GameDetailsViewBinder.missingView(root, IdRes.detailsViewPager)
        // The constructor takes arguments by position, so this list must match the order of
        // GameDetailsBinding's parameters. Swapping two arguments of the same type, such as two
        // TextViews, would still compile but bind the wrong views. The root cast throws
        // ClassCastException if the layout's root element is not a LinearLayout.
        return GameDetailsBinding(
            root as LinearLayout,
            detailsButton,
            detailsCard2,
            detailsCard3,
            detailsCard4,
            detailsCard5,
            detailsCard8,
            detailsImage3,
            detailsImage5,
            detailsImage6,
            detailsLinearLayout2,
            detailsLinearLayout3,
            detailsConstraintLayout2,
            detailsLinearLayout5,
            detailsProgressBar,
            detailsRecyclerView,
            detailsScrollView,
            detailsShimmer1,
            detailsShimmer2,
            detailsTabLayout,
            detailsText1,
            detailsText2,
            detailsText3,
            detailsText4,
            detailsText5,
            detailsText7,
            detailsText8,
            detailsText9,
            detailsText10,
            detailsText13,
            detailsText14,
            detailsText15,
            detailsToolbar,
            detailsViewPager
        )
    }

    /**
     * A private helper in the companion gives every lookup one shared failure path.
     */
    companion object {
        /**
         * Declared to return Nothing, so the compiler treats each elvis fallback as never
         * producing a value. getResourceName turns the numeric ID into the package:type/name form
         * used in the message.
         */
        private fun missingView(view: View, id: Int): Nothing {
            throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(id)}"
            );
        }
    }
}
