/*
 * Binds a home section that shows a tab strip above its item list for "tab" sections, and only the
 * list for every other type. For tab sections it builds a TabAdapter, centres the active tab and
 * routes tab selection back to this holder along with the section index. It then shows either an
 * empty-state animation or a MainResponseAdapter, depending on whether details is empty.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.StringIds
import app.util.MiniAppManager

internal class TabbedSectionViewHolder(
    val fragment: Fragment,
    val binding: HomeSectionBinding,
    context: Context
) : BaseSectionHolder(binding, context, 0) {
    fun bindMainItem(mainResponseItem: MainResponseItem, i: Int) {
        if (mainResponseItem.type == "tab") {
            val activeTab = mainResponseItem.activeTab
            binding.recyclerViewTab.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            // A strip is shown only for two or more tabs. With null, empty or single tabs, the
            // strip is hidden, hideAllViews runs and binding stops.
            if (mainResponseItem.tabs == null || mainResponseItem.tabs!!.isEmpty() || mainResponseItem.tabs!!.size <= 1) {
                binding.recyclerViewTab.visibility = View.GONE
                hideAllViews(binding)
                return
            }
            val tabAdapter = TabAdapter(
                binding.recyclerViewTab, context, mainResponseItem.tabs!!, activeTab
            )
            tabAdapter.setListener(TabSelectionListener(this, i))
            // The click uses the activeTab read at bind time and casts that tab to
            // OptimizedDetailsItem.
            binding.footerLayout.setOnClickListener {
                processExplore(
                    mainResponseItem.tabs!![activeTab] as OptimizedDetailsItem
                )
            }
            binding.recyclerViewTab.adapter = tabAdapter
            val layoutManager = binding.recyclerViewTab.layoutManager as LinearLayoutManager
            // Posting waits until the strip has been laid out so its width is known. The offset
            // centres the active tab: for a width of 1000 and a tab width of 200, the offset is
            // 500 - 100 = 400. A tab view that is not yet laid out counts as width 0.
            binding.recyclerViewTab.post {
                val width = binding.recyclerViewTab.width
                val findViewByPosition = layoutManager.findViewByPosition(mainResponseItem.activeTab)
                layoutManager.scrollToPositionWithOffset(
                    mainResponseItem.activeTab,
                    (width / 2) - (if (findViewByPosition != null) findViewByPosition.width else 0) / 2
                )
            }
            // With no details, the spinner is hidden, the empty animation and message are shown in
            // priceLayout, and contentLayout is hidden.
            if (mainResponseItem.details.isEmpty()) {
                binding.progressBar.visibility = View.INVISIBLE
                MiniAppManager.loadLottieAnimation(binding.lottieNoData, "EmptyList.json")
                binding.descriptionText.text = context.getString(StringIds.EMPTY_MESSAGE)
                binding.contentLayout.visibility = View.GONE
                binding.priceLayout.visibility = View.VISIBLE
                return
            }
            try {
                binding.priceLayout.visibility = View.GONE
                bindMainResponse(mainResponseItem, binding)
                applyViewType(this, binding)
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemsList.adapter = MainResponseAdapter(context, mainResponseItem)
                binding.progressBar.visibility = View.INVISIBLE
                return
            } catch (e: Exception) {
                MiniAppManager.logMessage(
                    0,
                    className,
                    "exception ViewType28ViewHolder: " + e.message
                )
                return
            }
        }
        // Non-tab sections skip the strip and spinner handling, and empty details hide the
        // section.
        if (mainResponseItem.details.isEmpty()) {
            hideAllViews(binding)
            return
        }
        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)
        binding.itemsList.adapter = MainResponseAdapter(context, mainResponseItem)
    }
}
