/*
 * Binds one arena feed row by giving its nested list an ArenaAdapter for the item at the given
 * position and showing its name as the title. The footer logs a view-all click through AppTracker
 * and then opens the arena view-all screen for that item's id and name.
 */
package app.ui

import android.content.Context
import android.view.View
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator

class ArenaMainViewHolder(private val binding: FeedItemBinding, private val context: Context) :
    BaseBindingViewHolder(binding) {
    /**
     * One AppTracker is taken from getInstance per holder when it is created and reused for every
     * click.
     */
    val viewModel: AppTracker = AppTracker.getInstance(context)

    fun bindMainItem(arenaMainResponseItem: ArrayList<ArenaMainResponse>, position: Int) {
        try {
            val adapter = ArenaAdapter(context, arenaMainResponseItem[position])
            binding.recyclerView.adapter = (adapter)

            // A blank name or the literal text "null" hides the title instead of showing it.
            if (arenaMainResponseItem[position].name.isNotEmpty() && arenaMainResponseItem[position].name != "null") {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = arenaMainResponseItem[position].name
                binding.titleText.contentDescription = arenaMainResponseItem[position].name
            } else {
                binding.titleText.visibility = View.GONE
            }

            // The listener keeps the list and position from this bind, so a click reports the item
            // that was bound last.
            binding.footerText.setOnClickListener {
                val category = context.getString(StringIds.arenaCategory)
                val action = context.getString(StringIds.viewAllAction)
                // Logs the arena category and view-all action, a value that
                // NumberUtils.sumToString derives from the action, the position and 1, the item id
                // as text, and four blank fields.
                viewModel.markClickEvent(
                    category,
                    action,
                    NumberUtils.sumToString(action, "getString(...)", position, 1), arenaMainResponseItem[position].id.toString(),
                    "",
                    "",
                    "",
                    ""
                )
                Navigator.toArenaViewAll(
                    context,
                    arenaMainResponseItem[position].id.toString(),
                    arenaMainResponseItem[position].name
                )
            }
        } catch (e: Exception) {
            MiniAppManager.getUtils()
                .logMessage(0, ArenaMainViewHolder::class.java.simpleName, "Exception bind: " + e.message)
        }
    }
}
