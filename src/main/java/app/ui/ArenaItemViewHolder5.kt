/*
 * Binds one arena section from a list into the item layout. Header, empty, loading and footer
 * parts are hidden on every bind. A section with no items hides its title and list; a section with
 * items gets a new ArenaPagerAdapter and its name as title. Any exception, including an
 * out-of-range position, is logged at priority 0 instead of thrown.
 */
package app.ui

import android.content.Context
import android.view.View
import app.util.MiniAppManager

internal class ArenaItemViewHolder5(
    private val binding: ArenaItemBinding, private val context: Context
) : BaseBindingViewHolder(binding) {

    fun bindArenaItems(arenaItems: ArrayList<ArenaMainResponseItem>, position: Int) {
        try {
            binding.headerLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE

            // position must be a valid index, or the exception is caught below.
            val arenaItemsList = arenaItems[position]

            if (arenaItemsList.arenaItems.isEmpty()) {
                binding.descriptionText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.itemsList.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
                binding.itemsLayout.visibility = View.GONE

            } else {
                binding.itemsLayout.visibility = View.VISIBLE
                binding.itemsList.visibility = View.VISIBLE
                binding.itemsList.adapter = ArenaPagerAdapter(context, arenaItemsList)
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionLayout.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE

                // An empty name or the literal text "null" hides the title row, but the text is
                // still assigned below.
                if (arenaItemsList.name.isEmpty() || arenaItemsList.name == "null") {
                    binding.descriptionLayout.visibility = View.GONE
                } else {
                    binding.descriptionLayout.visibility = View.VISIBLE
                }

                binding.descriptionText.text = arenaItemsList.name

            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(
                priority = 0,
                callingClass = ArenaItemViewHolder5::class.java.simpleName,
                message = "Exception bind: ${e.message}"
            )
        }
    }

}
