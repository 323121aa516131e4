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
			// Any non-null response hides j, whether or not it has results.
			JGSrch.getBinding(activity).j.visibility = View.INVISIBLE
			val results = searchResponse.getResults()
			// Null or empty results show f in place of the list.
			if (results != null && results.isNotEmpty()) {
				JGSrch.getBinding(activity).h.visibility = View.VISIBLE
				val adapter = GameListAdapter2(activity, searchResponse.getResults())
				JGSrch.getBinding(activity).l.adapter = adapter
				val linearLayoutManager = LinearLayoutManager(activity)
				linearLayoutManager.orientation = RecyclerView.VERTICAL
				JGSrch.getBinding(activity).l.layoutManager = linearLayoutManager
			} else {
				JGSrch.getBinding(activity).h.visibility = View.GONE
				JGSrch.getBinding(activity).f.visibility = View.VISIBLE
			}
		} else {
			JGSrch.getBinding(activity).f.visibility = View.VISIBLE
			JGSrch.getBinding(activity).h.visibility = View.GONE
		}
		// g is shown whenever recommendations exist, whatever the search outcome, and is never
		// hidden here.
		val recommendedList = MiniAppManager.utils.getRecommendedList()
		if (recommendedList != null && recommendedList.isNotEmpty()) {
			JGSrch.getBinding(activity).g.visibility = View.VISIBLE
		}
	}
}
