/*
 * Binds a main response item into the player screen layout, branching on whether the item type is
 * "tab". The tab branch needs more than one tab. It sets up a centred tab strip whose selections
 * and footer clicks go to processExplore, then shows the content or a no-data animation. Other
 * types hide the tab strip and either bind the content or hide all views. Content binding goes
 * through bindMainResponse, applyViewType and a TemplateAdapter over the item.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.MiniAppManager

class ViewType9ViewHolder(
    private val fragment: Fragment,
    private val binding: PlayerScreenBinding,
    context: Context
) :
    BaseItemViewHolder(binding, context, 0) {
    fun bindMainItem(mainResponseItem: MainResponseItem, position: Int) {
        if (mainResponseItem.type == "tab") {
            val activeTab = mainResponseItem.activeTab
            binding.recyclerViewTab.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            // A single tab counts the same as none: the strip is hidden along with all other
            // views.
            if (!mainResponseItem.tabs.isNullOrEmpty() && mainResponseItem.tabs.size > 1) {
                val adapter = TabAdapter(binding.recyclerViewTab, context, mainResponseItem.tabs, mainResponseItem.activeTab)
                adapter.setListener(object : TabListener {
                    override fun onTabSelected(position: Int, item: OptimizedDetailsItem?) {
                        // The selected index comes from the tab adapter and is used directly as an
                        // index into tabs.
                        processExplore(mainResponseItem.tabs[position])
                    }
                })
                binding.footerLayout.setOnClickListener {
                    // The footer always opens the tab that was active when the item was bound, not
                    // the one selected later.
                    onTabClick(mainResponseItem, activeTab, it)
                }
                binding.recyclerViewTab.adapter = adapter
                val layoutManager = binding.recyclerViewTab.layoutManager as LinearLayoutManager
                // Centring is posted so that it runs after layout, when the strip and its items
                // have real widths.
                binding.recyclerViewTab.post { centerItem(layoutManager, mainResponseItem) }

                if (mainResponseItem.details.isEmpty()) {
                    // With no details, the progress bar is hidden and the no-data animation and
                    // text are shown in priceLayout.
                    binding.progressBar.visibility = View.INVISIBLE
                    MiniAppManager.utils.loadLottieAnimation(binding.lottieNoData, "EmptyList.json")
                    binding.descriptionText.text = context.getString(R.string.noData)
                    binding.contentLayout.visibility = View.GONE
                    binding.priceLayout.visibility = View.VISIBLE
                } else {
                    // If binding fails, the error is only logged and the progress bar stays
                    // visible, because it is hidden only at the end.
                    try {
                        binding.priceLayout.visibility = View.GONE
                        bindMainResponse(mainResponseItem, binding)
                        applyViewType(this, binding)
                        binding.contentLayout.visibility = View.VISIBLE
                        val templateAdapter = TemplateAdapter(context, mainResponseItem)
                        binding.itemsList.adapter = templateAdapter
                        binding.progressBar.visibility = View.INVISIBLE
                    } catch (e: Exception) {
                        MiniAppManager.utils.logMessage(
                            0,
                            className,
                            "exception ViewType9ViewHolder: ${e.message}"
                        )
                    }
                }
            } else {
                binding.recyclerViewTab.visibility = View.GONE
                hideAllViews(binding)
            }
        } else {
            // Non-tab items hide the tab strip and the progress bar.
            binding.recyclerViewTab.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            // Unlike the tab branch, this binding has no try/catch, so exceptions reach the
            // caller.
            if (mainResponseItem.details.isEmpty()) {
                hideAllViews(binding)
            } else {
                binding.priceLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                bindMainResponse(mainResponseItem, binding)
                applyViewType(this, binding)
                val templateAdapter = TemplateAdapter(context, mainResponseItem)
                binding.itemsList.adapter = templateAdapter
            }
        }
    }

    private  fun onTabClick(mainResponseItem: MainResponseItem, position: Int, view: View) {
        // Called only from the tab branch, where tabs has already been checked as non-empty.
        val item = mainResponseItem.tabs!![position]
        processExplore(item)
    }

    private fun centerItem(layoutManager: LinearLayoutManager, mainResponseItem: MainResponseItem) {
        val recyclerWidth = binding.recyclerViewTab.width
        val view = layoutManager.findViewByPosition(mainResponseItem.activeTab)
        val itemWidth = view?.width ?: 0
        // For example, a strip 1000 px wide with a 200 px tab gives 1000/2 - 200/2 = 400, placing
        // the tab's left edge at 400 so the tab is centred. If the tab view is not laid out, its
        // width counts as 0 and the offset is 500.
        val offset = recyclerWidth / 2 - itemWidth / 2
        layoutManager.scrollToPositionWithOffset(mainResponseItem.activeTab, offset)
    }
}
