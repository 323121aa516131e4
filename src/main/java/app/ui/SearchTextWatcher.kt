/*
 * Drives the search screen from its text field. After each change it switches between the
 * empty-query views and the query views, then restarts a one-second timer on the activity's main
 * handler. When the timer fires, a query of three or more characters shows the progress bar,
 * records a search click event and runs the search. A shorter non-empty query gets a toast, and an
 * empty query does nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.ads.StringIds
import com.galsavik.jiogamessdk.activity.JGSrch

internal class SearchTextWatcher(private val searchActivity: JGSrch) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no‑op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no‑op
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable takes the else branch, the same as non-empty text.
        if (s != null && s.length == 0) {
            searchActivity.getBinding().queryContent.visibility = View.GONE
            searchActivity.getBinding().noResultsView.visibility = View.GONE
            searchActivity.getBinding().resultsHeader.visibility = View.GONE
            searchActivity.getBinding().resultsView.visibility = View.GONE
            searchActivity.getBinding().emptyQueryContent.visibility = View.VISIBLE
            searchActivity.getBinding().emptyQueryHint.visibility = View.VISIBLE
        } else {
            searchActivity.getBinding().emptyQueryHint.visibility = View.GONE
            searchActivity.getBinding().queryContent.visibility = View.VISIBLE
            searchActivity.getBinding().noResultsView.visibility = View.GONE
        }

        // debounce the search request by 1 second
        searchActivity.mainHandler.removeCallbacksAndMessages(null)
        // Clearing every pending callback first means only the last change within a second
        // searches, so typing "abc" quickly runs one search for "abc". It also drops anything else
        // queued on that handler.
        searchActivity.mainHandler.postDelayed({ runDelayedSearch(s, searchActivity) }, 1000)
    }

    companion object {
        private fun runDelayedSearch(editable: Editable?, activity: JGSrch) {
            // Length 3 is the minimum: "ab" only toasts, while "abc" searches.
            if (editable != null && editable.length >= 3) {
                activity.getBinding().searchProgress.visibility = View.VISIBLE
                activity.analytics.markClickEvent(
                    activity.getString(StringIds.searchEventName),
                    activity.sourceId,
                    "",
                    "",
                    "",
                    "",
                    editable.toString(),
                    ""
                )
                activity.performSearch(editable.toString())
            } else if (editable != null && editable.length > 0) {
                Toast.makeText(activity, "Search keyword should contain minimum 3 characters", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
