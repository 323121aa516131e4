/*
 * Inflates the search screen's layout without a parent and binds thirteen named children into an
 * ActivitySearchBinding, which invoke returns. All children are looked up first. They are then
 * checked one at a time in declaration order. The first missing one throws NullPointerException
 * naming its resource, so later missing views go unreported. Being a function object, the class
 * can be passed wherever a () -> ActivitySearchBinding factory is expected.
 */
package app.ui

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.JGSrch

/**
 * Builds ActivitySearchBinding by hand from the search layout. Every child looked up below is required.
 */
class SearchLayoutInflater(val activity: JGSrch) : () -> ActivitySearchBinding {
    /**
     * Each call inflates a new view tree, so two calls give two independent bindings.
     */
    override fun invoke(): ActivitySearchBinding {
        // With a null parent and attach false, the root's layout params from the layout file are
        // not applied. The caller must attach the returned root itself.
        val root = activity.layoutInflater.inflate(LayoutIds.search, null, false)
        // findChildViewById searches the views below the root by id and returns null when none
        // matches. The checks below turn that null into an error.
        val selectedFilterContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.selectedFilterContainer)
        val searchBackButton = ViewBindings.findChildViewById<ImageView>(root, IdRes.searchBackButton)
        val searchImage = ViewBindings.findChildViewById<ImageView>(root, IdRes.searchImage)
        val searchEditText = ViewBindings.findChildViewById<EditText>(root, IdRes.searchEditText)
        val continueButton = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.continueButton)
        val noResultsContainer = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.noResultsContainer)
        val topCategory = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.topCategory)
        val beforeSearchAnimation = ViewBindings.findChildViewById<LottieAnimationView>(root, IdRes.beforeSearchAnimation)
        val beforeSearchContainer = ViewBindings.findChildViewById<NestedScrollView>(root, IdRes.beforeSearchContainer)
        val searchLoader = ViewBindings.findChildViewById<ProgressBar>(root, IdRes.searchLoader)
        val searchSuggestions = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.searchSuggestions)
        val searchResults = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.searchResults)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, IdRes.toolbar)
        // Each check turns the id into its full resource name, of the form package:id/entry, for
        // the message. getResourceName itself throws if the id is unknown.
        if (selectedFilterContainer == null) {
            val missingId = root.resources.getResourceName(IdRes.selectedFilterContainer)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Every check follows this pattern with only the id changed. Adding a view therefore needs
        // a lookup, a check and a constructor argument added in matching places.
        if (searchBackButton == null) {
            val missingId = root.resources.getResourceName(IdRes.searchBackButton)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (searchImage == null) {
            val missingId = root.resources.getResourceName(IdRes.searchImage)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (searchEditText == null) {
            val missingId = root.resources.getResourceName(IdRes.searchEditText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (continueButton == null) {
            val missingId = root.resources.getResourceName(IdRes.continueButton)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (noResultsContainer == null) {
            val missingId = root.resources.getResourceName(IdRes.noResultsContainer)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (topCategory == null) {
            val missingId = root.resources.getResourceName(IdRes.topCategory)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (beforeSearchAnimation == null) {
            val missingId = root.resources.getResourceName(IdRes.beforeSearchAnimation)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (beforeSearchContainer == null) {
            val missingId = root.resources.getResourceName(IdRes.beforeSearchContainer)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (searchLoader == null) {
            val missingId = root.resources.getResourceName(IdRes.searchLoader)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (searchSuggestions == null) {
            val missingId = root.resources.getResourceName(IdRes.searchSuggestions)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        if (searchResults == null) {
            val missingId = root.resources.getResourceName(IdRes.searchResults)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // After this last check, every one of the thirteen locals is smart-cast to non-null. That
        // is what lets them go straight into the constructor below.
        if (toolbar == null) {
            val missingId = root.resources.getResourceName(IdRes.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException. The
        // arguments must follow ActivitySearchBinding's parameter order.
        return ActivitySearchBinding(
            root as LinearLayout,
            selectedFilterContainer,
            searchBackButton,
            searchImage,
            searchEditText,
            continueButton,
            noResultsContainer,
            topCategory,
            beforeSearchAnimation,
            beforeSearchContainer,
            searchLoader,
            searchSuggestions,
            searchResults,
            toolbar
        )
    }
}
