/*
 * Binds the arena section at index i into ArenaBinding. A TemplateCarouselAdapter for that element
 * fills the recycler view. The title is shown only when the name is non-empty and is not the
 * literal text "null".
 */
package app.ui

import android.content.Context
import android.view.View
import app.util.MiniAppManager

internal class ArenaItemViewHolder4(
    private val binding: ArenaBinding,
    private val context: Context
) : BindingViewHolder(binding, 0) {

    fun bindArena(arenaMainResponseItem: ArrayList<*>, i: Int) {
        // An index out of range or an element that is not an ArenaMainResponseItem throws inside
        // the try. The exception is only logged at level 0, and the views keep what they showed
        // before.
        try {
            val adapter = TemplateCarouselAdapter(
                context,
                arenaMainResponseItem[i] as ArenaMainResponseItem
            )

            binding.recyclerView.adapter = adapter
            val item = arenaMainResponseItem[i] as ArenaMainResponseItem

            if (item.name.length > 0 && item.name != "null") {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = item.name
                binding.titleText.contentDescription = item.name.toString()
            } else {
                binding.titleText.visibility = View.GONE
            }
        } catch (exception: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                ArenaItemViewHolder4::class.java.simpleName,
                "Exception bind: " + exception.message
            )
        }
    }
}
