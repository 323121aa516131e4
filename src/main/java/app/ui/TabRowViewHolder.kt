/*
 * Binds a MainResponseItem into a row that may carry a tab strip. For type "tab" with more than
 * one tab, it sets up a TabAdapter whose results go to TabResultForwarder. It then centers the
 * active tab and shows either an empty-list animation or the details list. Other types show the
 * details list, or hide everything when the details are empty.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.StringIds
import app.util.MiniAppManager

class TabRowViewHolder(val fragment: Fragment, val binding: PlayerScreenBinding, context: Context) :
	BaseItemViewHolder(binding, context) {
	fun bindItem(mainResponseItem: MainResponseItem, i: Int) {
		if (mainResponseItem.type == "tab") {
			val activeTabPosition = mainResponseItem.activeTab
			binding.relatedList.visibility = View.VISIBLE
			binding.progressBar.visibility = View.VISIBLE
			val dataItems = mainResponseItem.tabs
			// Only size > 1 matters here. A single tab hides the row just as no tabs would.
			if (dataItems != null && dataItems.isNotEmpty() && dataItems.size > 1) {
				val adapter = TabAdapter(binding.relatedList, context, dataItems, activeTabPosition)
				adapter.setListener(TabResultForwarder(this, i))
				// The click looks up the tab active at bind time; an activeTabPosition outside the
				// list throws only when clicked.
				binding.footerLayout.setOnClickListener { processExplore(dataItems[activeTabPosition]) }
				binding.relatedList.adapter = adapter
				val layoutManager = binding.relatedList.layoutManager as LinearLayoutManager
				// Center the active tab once the list has been laid out
				binding.relatedList.post {
					val recyclerView = binding.relatedList
					val recyclerWidth = recyclerView.width
					val firstItem = layoutManager.findViewByPosition(activeTabPosition)
					// If the active tab's view is not laid out yet, its width counts as 0, so its
					// left edge lands at the center instead of its middle. For example, a width of
					// 1080 and a tab of 200 give an offset of 440.
					val firstItemWidth = firstItem?.width ?: 0
					layoutManager.scrollToPositionWithOffset(activeTabPosition, recyclerWidth / 2 - firstItemWidth / 2)
				}
				// With empty details the tab strip stays. The content is swapped for an animation
				// and message shown in priceLayout.
				if (mainResponseItem.details.isEmpty()) {
					binding.progressBar.visibility = View.INVISIBLE
					val animationView = binding.successAnimation
					MiniAppManager.utils.loadLottieAnimation(animationView, "EmptyList.json")
					binding.descriptionText.text = context.getString(StringIds.empty_list_message)
					binding.contentLayout.visibility = View.GONE
					binding.priceLayout.visibility = View.VISIBLE
				} else {
					try {
						binding.priceLayout.visibility = View.GONE
						bindMainResponse(mainResponseItem, binding)
						applyViewType(this, binding)
						binding.contentLayout.visibility = View.VISIBLE
						val mainObjectAdapter = MainObjectAdapter2(context, mainResponseItem, 0)
						binding.itemsList.adapter = mainObjectAdapter
						binding.progressBar.visibility = View.INVISIBLE
					} catch (e: java.lang.Exception) {
						MiniAppManager.utils.logMessage(
							0,
							className,
							"exception ViewType14ViewHolder: " + e.message
						)
					}
				}
			} else {
				binding.relatedList.visibility = View.GONE
				hideAllViews(binding)
			}
		} else {
			// Non-tab rows have no tab strip; their only choice is between the details list and
			// hiding the row.
			if (mainResponseItem.details.isEmpty()) {
				hideAllViews(binding)
			} else {
				bindMainResponse(mainResponseItem, binding)
				applyViewType(this, binding)
				val mainObjectAdapter = MainObjectAdapter2(context, mainResponseItem, 0)
				binding.itemsList.adapter = mainObjectAdapter
			}
		}
	}
}
