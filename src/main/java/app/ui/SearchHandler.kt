package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.JGSrch

class SearchHandler(private val activity: JGSrch) : (Any?) -> Unit {
	override fun invoke(t: Any?) {
		val searchResponse = t as SearchResponse?
		if (searchResponse != null) {
			// Any non-null response hides the search progress, whether or not it has results.
			activity.getBinding().searchProgress.visibility = View.INVISIBLE
			val results = searchResponse.results
			// Null or empty results show the no-results view in place of the list.
			if (results != null && results.isNotEmpty()) {
				activity.getBinding().resultsView.visibility = View.VISIBLE
				val adapter = GameListAdapter2(activity, searchResponse.results)
				activity.getBinding().resultsList.adapter = adapter
				val linearLayoutManager = LinearLayoutManager(activity)
				linearLayoutManager.orientation = RecyclerView.VERTICAL
				activity.getBinding().resultsList.layoutManager = linearLayoutManager
			} else {
				activity.getBinding().resultsView.visibility = View.GONE
				activity.getBinding().noResultsView.visibility = View.VISIBLE
			}
		} else {
			activity.getBinding().searchProgress.visibility = View.INVISIBLE
			activity.getBinding().noResultsView.visibility = View.VISIBLE
			activity.getBinding().resultsView.visibility = View.GONE
		}
		// The suggestions are shown whenever recommendations exist, whatever the search outcome, and is never
		// hidden here.
		val recommendedList = MiniAppManager.utils.getRecommendedList()
		if (recommendedList != null && recommendedList.isNotEmpty()) {
			activity.getBinding().suggestionsView.visibility = View.VISIBLE
		}
	}
}
