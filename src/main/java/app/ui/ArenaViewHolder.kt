/*
 * Binds one ArenaMainResponseItem into an arena row. It sets a nested ArenaAdapter2 on the row's
 * recycler, switches the row from its loading and error states to content, and shows the header
 * only when the arena has a usable name. Any exception is logged and swallowed, leaving the views
 * as they were when it failed.
 */
package app.ui

import android.content.Context
import android.view.View
import app.util.MiniAppManager

class ArenaViewHolder(
    val binding: ArenaItemBinding,
    val context: Context
) : BaseBindingViewHolder(binding) {

    fun bindArenaItem(arenaMainResponseItem: ArrayList<Any>, position: Int) {
        try {
            val arena = arenaMainResponseItem[position] as ArenaMainResponseItem

            // Create an instance of the adapter.
            val adapter = ArenaAdapter2(context, arena)

            // Use viewBinding to access the RecyclerView by its ID.
            binding.arenaRecycler.adapter = adapter

            // These three calls clear whatever loading or error state a recycled row was left in.
            binding.loadingView.visibility = View.GONE
            binding.errorView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE

            // A name that is the literal text "null" counts as empty and hides the whole header.
            if (arena.name.isNotEmpty() && arena.name != "null") {
                binding.headerLayout.visibility = View.VISIBLE
                binding.headerTitle.visibility = View.VISIBLE
                binding.headerTitle.text = arena.name
                binding.headerTitle.contentDescription = arena.name
            } else {
                binding.headerLayout.visibility = View.GONE
            }

        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, ArenaViewHolder::class.java.simpleName,
                "Exception bind: " + e.message)
        }
    }
}
