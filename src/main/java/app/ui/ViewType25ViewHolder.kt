/*
 * Binds one MainResponseItem into a PlayerScreenBinding row, with the layout chosen by the item's
 * type. A "tab" item with two or more tabs gets a TabAdapter, and its selections go to
 * TabSelectListener along with the row position. That strip is centred on the active tab after
 * layout, and the row then shows either a no-data state or MainItemAdapter3. Any other type hides
 * the row when details is empty, and otherwise fills it.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.StringIds
import app.util.MiniAppManager

class ViewType25ViewHolder(
    val fragment: Fragment,
    val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    fun bindMainResponse(mainResponseItem: MainResponseItem, pos: Int) {
        when (mainResponseItem.type) {
            "tab" -> {
                // The index is captured once, so the footer click uses the active tab as it was at
                // bind time.
                val activeTabPosition = mainResponseItem.activeTab
                binding.recyclerViewTab.visibility = View.VISIBLE
                // Both are shown first. Later steps then switch them off or keep them on,
                // depending on the branch taken.
                binding.progressBar.visibility = View.VISIBLE

                // The row is hidden when tabs is null or has a single entry, because there is
                // nothing to switch between.
                if (mainResponseItem.tabs.isNullOrEmpty() || mainResponseItem.tabs.size <= 1) {
                    binding.recyclerViewTab.visibility = View.GONE
                    hideAllViews(binding)
                } else {
                    val tabAdapter = TabAdapter(binding.recyclerViewTab, context, mainResponseItem.tabs, mainResponseItem.activeTab)
                    tabAdapter.setListener(TabSelectListener(this, pos))

                    binding.footerLayout.setOnClickListener { onTabClick(mainResponseItem, activeTabPosition, it) }
                    binding.recyclerViewTab.adapter = tabAdapter
                    // If the strip's layout manager is not a LinearLayoutManager, this cast throws
                    // ClassCastException.
                    val layoutManager = binding.recyclerViewTab.layoutManager as LinearLayoutManager

                    // Posting defers the scroll until after layout. Run immediately, the strip
                    // width and the active child view would not be measured yet.
                    binding.recyclerViewTab.post {
                        scrollToCenter(layoutManager, mainResponseItem)
                    }

                    if(mainResponseItem.details.isEmpty()){
                        binding.progressBar.visibility = View.INVISIBLE
                        MiniAppManager.loadLottieAnimation(binding.lottieNoData, "EmptyList.json")
                        binding.descriptionText.text = context.getString(StringIds.noDataMessage)
                        binding.contentLayout.visibility = View.GONE
                        binding.priceLayout.visibility = View.VISIBLE
                    }else{
                        // An exception here is only logged, which leaves the progress bar visible.
                        try {
                            binding.priceLayout.visibility = View.GONE
                            bindMainResponse(mainResponseItem, binding)
                            applyViewType(this, binding)
                            binding.contentLayout.visibility = View.VISIBLE
                            val mainItemAdapter3 = MainItemAdapter3(context, mainResponseItem)
                            binding.itemsList.adapter = mainItemAdapter3
                            binding.progressBar.visibility = View.INVISIBLE
                        }catch (e: Exception){
                            MiniAppManager.logMessage(priority = 0, callingClass = className, message = "exception ViewType25ViewHolder: ${e.message}")
                        }
                    }
                }
            }
            else -> {
                if(mainResponseItem.details.isEmpty()){
                    hideAllViews(binding)
                }else{
                    bindMainResponse(mainResponseItem, binding)
                    applyViewType(this, binding)
                    val mainItemAdapter3 = MainItemAdapter3(context, mainResponseItem)
                    binding.itemsList.adapter = mainItemAdapter3
                }
            }
        }
    }

    private fun onTabClick(mainResponseItem: MainResponseItem, tabPosition: Int, view: View) {
        // tabs is non-null here because this listener is set only in the branch with two or more
        // tabs. An index outside the list throws IndexOutOfBoundsException.
        val gameItem = mainResponseItem.tabs!![tabPosition]
        processExplore(gameItem)
    }

    private fun scrollToCenter(layoutManager: LinearLayoutManager, mainResponseItem: MainResponseItem) {
        val padding = binding.recyclerViewTab.width / 2
        val itemWidth = layoutManager.findViewByPosition(mainResponseItem.activeTab)?.width ?: 0
        // Example: with a strip 1000 wide, padding is 500, and a 200-wide active item gives an
        // offset of 400, which centres the item. If the item's view is not laid out, its width
        // counts as 0 and the offset is 500.
        val offset = padding - (itemWidth / 2)
        layoutManager.scrollToPositionWithOffset(mainResponseItem.activeTab, offset)
    }
}
