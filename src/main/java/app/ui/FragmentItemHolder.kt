/*
 * Binds one section into a PlayerScreenBinding. For a section of type "tab" with at least two
 * tabs, it builds a TabAdapter whose selections go to a TabSelectionListener holding this holder
 * and total. It then centers the active tab once the bar is laid out, and shows either an
 * empty-state animation or a two-row horizontal grid of the details. Any other type fills the same
 * grid, or hides the section when it has no details. Exceptions while building the grid are caught
 * and logged.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.StringIds
import app.util.MiniAppManager

/**
 * Binds a section that shows a tab bar above a two-row horizontal grid of items.
 */
class FragmentItemHolder(
    val fragment: Fragment,
    val binding: PlayerScreenBinding,
    context: Context
) : BaseSectionHolder(binding, context) {

    @SuppressLint("SetTextI18n")
    fun bindMainItem(parent: MainResponseItem, total: Int) {
        when (parent.type) {
            "tab" -> {
                // Read once at bind time, so the footer click always passes the tab that was
                // active when this section was bound to processExplore.
                val currentTab = parent.activeTab
                binding.recyclerViewTab.visibility = View.VISIBLE
                // Stays visible until the grid is set up or the empty state replaces it.
                binding.progressBar.visibility = View.VISIBLE

                // A null, empty or single-tab list skips the tab bar altogether and hides the
                // section.
                if (!parent.tabs.isNullOrEmpty() && parent.tabs.size > 1) {
                    val tabAdapter = TabAdapter(
                        binding.recyclerViewTab,
                        context,
                        parent.tabs,
                        parent.activeTab
                    )
                    tabAdapter.setListener(TabSelectionListener(this, total))
                    binding.footerLayout.setOnClickListener { v: View? ->
                        val item = parent.tabs[currentTab]
                        // Each tab entry must be an OptimizedDetailsItem for this cast to succeed.
                        processExplore(item as OptimizedDetailsItem)
                    }
                    binding.recyclerViewTab.adapter = tabAdapter

                    val layoutManager = binding.recyclerViewTab.layoutManager as LinearLayoutManager
                    // Posted so it runs after the tab bar is measured and laid out; before that,
                    // the bar's width is 0 and the active tab has no view yet.
                    binding.recyclerViewTab.post { centerItemInView(layoutManager, parent) }

                    // With no details the tab bar stays, but the grid is replaced by the no-data
                    // animation and message in priceLayout.
                    if (parent.details.isEmpty()) {
                        binding.progressBar.visibility = View.INVISIBLE
                        MiniAppManager.utils.loadLottieAnimation(
                            binding.lottieNoData,
                            "EmptyList.json"
                        )
                        binding.descriptionText.text =
                            context.getString(StringIds.emptyMessage)
                        binding.contentLayout.visibility = View.GONE
                        binding.priceLayout.visibility = View.VISIBLE
                        return
                    }
                    try {
                        binding.priceLayout.visibility = View.GONE
                        bindMainResponse(parent, binding)
                        applyViewType(this, binding)

                        binding.contentLayout.visibility = View.VISIBLE

                        // If the viewType cast or the adapter setup throws, the catch only logs,
                        // so contentLayout stays visible and the progress bar is never hidden.
                        val mainObjectAdapter = MainObjectPagerAdapter(
                            context,
                            parent, parent.viewType as Int
                        )
                        binding.itemsList.setAdapter(mainObjectAdapter)
                        // In a HORIZONTAL grid the span count sets rows: items fill the top and
                        // bottom of each column before moving right, so 5 items take 3 columns.
                        binding.itemsList.setLayoutManager(
                            GridLayoutManager(
                                context,
                                2,
                                GridLayoutManager.HORIZONTAL,
                                false
                            )
                        )
                        binding.progressBar.visibility = View.INVISIBLE
                    } catch (e: Exception) {
                        MiniAppManager.utils.logMessage(
                            0,
                            TAG,
                            "exception ViewType41ViewHolder: " + e.message
                        )
                    }
                } else {
                    binding.recyclerViewTab.visibility = View.GONE
                    BaseSectionHolder.hideAllViews(binding)
                }
            }

            else -> {
                // Non-tab sections without details are hidden entirely.
                if (parent.details.isEmpty()) {
                    BaseSectionHolder.hideAllViews(binding)
                    return
                }
                try {
                    bindMainResponse(parent, binding)
                    applyViewType(this, binding)
                    val mainObjectAdapter = MainObjectPagerAdapter(
                        context,
                        parent, parent.viewType as Int
                    )
                    binding.itemsList.setAdapter(mainObjectAdapter)
                    binding.itemsList.setLayoutManager(
                        GridLayoutManager(
                            context,
                            2,
                            GridLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                } catch (e: Exception) {
                    MiniAppManager.utils.logMessage(
                        0,
                        TAG,
                        "exception ViewType41ViewHolder: " + e.message
                    )
                }
            }
        }
    }

    /**
     * Centers the selected tab item in the visible tab bar.
     */
    private fun centerItemInView(
        layoutManager: LinearLayoutManager,
        parent: MainResponseItem
    ) {
        // Example: a 1080px bar and a 200px tab give an offset of 540 - 100 = 440, putting the
        // tab's centre at 540. If the tab's view isn't attached, width falls back to 0 and the
        // tab's left edge lands at the bar's centre.
        val screenWidth = binding.recyclerViewTab.width
        val itemView = layoutManager.findViewByPosition(parent.activeTab)
        val width = itemView?.width ?: 0
        val parentCenterX = screenWidth / 2
        val childCenterX = width / 2

        layoutManager.scrollToPositionWithOffset(parent.activeTab, parentCenterX - childCenterX)
    }

}
