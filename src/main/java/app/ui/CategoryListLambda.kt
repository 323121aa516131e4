/*
 * Handles a category-list result by updating the fragment's shared paging flags and showing or
 * hiding its layouts. A null result means the request failed, and an empty result marks the list
 * as complete. On the first page (offset 0), either case ends in the error layout, except when the
 * caller is "vAllActivity".
 */
package app.ui

import android.view.View
import app.util.MiniAppManager

class CategoryListLambda(private val fragment: CategoryListFragment) : (CategoryListResponse?) -> Unit {

    override fun invoke(categoryListData: CategoryListResponse?) {
        fragment.canLoad = true
        fragment.binding.emptyLayout.visibility = View.GONE
        fragment.binding.progressLayout.visibility = View.GONE
        if (categoryListData != null) {
            fragment.binding.listLayout.visibility = View.VISIBLE
            if (!categoryListData.results.isNullOrEmpty()) {
                fragment.renderUI(categoryListData.results, fragment.headerData)
            } else {
                fragment.isListCompleted = true
                // Only the first page is replaced by the error layout; on later pages the rows
                // already shown stay visible.
                if (fragment.offset == 0 && fragment.caller != "vAllActivity") {
                    fragment.binding.listLayout.visibility = View.GONE
                    fragment.binding.errorLayout.visibility = View.VISIBLE
                }
            }
            // The loading view is hidden half a second after the list layouts change, rather than
            // at once.
            fragment.binding.loadingView.postDelayed({
                fragment.binding.loadingView.visibility = View.GONE
            }, 500L)
        } else {
            MiniAppManager.utils.logMessage(0, CategoryListFragment::class.java.simpleName, "getCategoryListData is null")
            fragment.binding.loadingView.visibility = View.GONE
            if (fragment.offset == 0) {
                if (fragment.caller != "vAllActivity") {
                    fragment.binding.errorLayout.visibility = View.VISIBLE
                } else {
                    // For "vAllActivity" a failed first load closes the hosting activity instead
                    // of showing the error layout.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
