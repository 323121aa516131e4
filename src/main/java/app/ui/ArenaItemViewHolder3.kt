/*
 * Binds one section of an arena response list into a row. The header, more button, see-all view
 * and divider are hidden on every bind. An empty section also hides the rest of the row, while a
 * non-empty one shows it, titles it with the section name and gives its items list a new
 * ArenaPagerAdapter. Any exception, such as an index outside the list, is only logged.
 */
package app.ui

import android.content.Context
import androidx.core.view.isVisible
import navigation.utils

class ArenaItemViewHolder3(
    private val binding: ArenaItemBinding,
    private val context: Context
) : BaseBindingViewHolder(binding, 0) {

    fun bind(arenaMainResponseItem: ArrayList<ArenaMainResponseItem>, index: Int) {
        try {
            binding.headerView.isVisible = false
            binding.moreButton.isVisible = false
            binding.seeAllView.isVisible = false
            binding.divider.isVisible = false
            if (arenaMainResponseItem[index].arenaItems.isEmpty()) {
                binding.titleView.isVisible = false
                binding.subtitleView.isVisible = false
                binding.recyclerView.isVisible = false
                binding.badgeView.isVisible = false
                binding.countView.isVisible = false
                binding.containerView.isVisible = false
            } else {
                binding.recyclerView.isVisible = true
                binding.badgeView.isVisible = true
                binding.countView.isVisible = true
                binding.containerView.isVisible = true
                binding.titleView.isVisible = true
                binding.subtitleView.isVisible = true

                // The literal text "null" counts as no name and hides only the icon; the title
                // below is set to the name either way.
                if (arenaMainResponseItem[index].name.isEmpty() || arenaMainResponseItem[index].name == "null") {
                    binding.iconView.isVisible = false
                } else {
                    binding.iconView.isVisible = true

                }
                binding.titleView.text = arenaMainResponseItem[index].name
                val pagerAdapter = ArenaPagerAdapter(context, arenaMainResponseItem[index])
                binding.itemsList.adapter = pagerAdapter
            }
        } catch (e: Exception) {
            utils.logMessage(0,  ArenaItemViewHolder3::class.java.simpleName,"Exception bind: " + e.message)
        }
    }
}
