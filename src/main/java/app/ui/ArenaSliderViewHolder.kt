/*
 * Binds one arena section into a slider row. An empty section hides the title, placeholder, arrow,
 * see-all, section view and pager. A non-empty one shows the section view and a pager backed by a
 * new ArenaPagerAdapter for that section. Exceptions, including an index outside the list, are
 * only logged.
 */
package app.ui

import android.content.Context
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import navigation.utils

class ArenaSliderViewHolder(
    private val binding: ArenaSliderBinding,
    private val context: Context
) : BaseBindingViewHolder(binding, 0) {

    /**
     * Exposes the binding's ViewPager directly to callers of this holder.
     */
    val pager: ViewPager = binding.viewPager

    fun bind(arenaMainResponseItem: ArrayList<ArenaMainResponseItem>, index: Int) {
        try {
            if (arenaMainResponseItem[index].arenaItems.isEmpty()) {
                binding.titleContainer.isVisible = false
                binding.placeholder.isVisible = false
                binding.arrow.isVisible = false
                binding.seeAll.isVisible = false
                binding.sectionView.isVisible = false
                pager.isVisible = false
            } else {
                binding.sectionView.isVisible = true
                binding.footer.isVisible = false
                binding.placeholder.isVisible = false

                // A title appears only for a non-empty name other than the literal text "null",
                // and that name also becomes the title's content description; otherwise the whole
                // title container is hidden.
                if (arenaMainResponseItem[index].name.isNotEmpty() && arenaMainResponseItem[index].name != "null") {
                    binding.titleContainer.isVisible = true
                    binding.titleView.isVisible = true
                    binding.titleView.text = arenaMainResponseItem[index].name
                    binding.titleView.contentDescription = arenaMainResponseItem[index].name
                    binding.subtitleView.isVisible = false
                } else {
                    binding.titleContainer.isVisible = false
                }
                pager.isVisible = true
                val pagerAdapter = ArenaPagerAdapter(context, arenaMainResponseItem[index])
                pager.adapter = pagerAdapter
            }
        } catch (e: Exception) {
            utils.logMessage(0, ArenaSliderViewHolder::class.java.simpleName,"Exception bind: " + e.message)
        }
    }
}
