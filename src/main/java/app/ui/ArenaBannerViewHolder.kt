/*
 * Binds one arena banner row by giving its nested list a TournamentCardAdapter2 for the item at
 * the given position and showing or hiding the title. Its subtitle opens the arena screen.
 */
package app.ui

import android.content.Context
import android.view.View
import app.util.MiniAppManager
import app.util.Navigator

class ArenaBannerViewHolder(
    private val binding: ListItemBinding, private val context: Context
) : BaseBindingViewHolder(binding) {

    fun bindBanner(arenaMainResponseItem: ArrayList<ArenaMainResponse>, position: Int) {
        try {
            val adapter = TournamentCardAdapter2(context, arenaMainResponseItem[position])
            binding.recyclerView.adapter = adapter

            // A blank name or the literal text "null" both hide the title, so a serialized null
            // never shows as a heading.
            if (arenaMainResponseItem[position].name.isNotEmpty() && arenaMainResponseItem[position].name != "null") {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = arenaMainResponseItem[position].name
                binding.titleView.contentDescription = arenaMainResponseItem[position].name
            } else {
                binding.titleView.visibility = View.GONE
            }

            // The click target does not depend on position; every banner opens the same arena
            // screen.
            binding.subtitleView.setOnClickListener {
                Navigator.toArena(context)
            }
        } catch (e: Exception) {
            MiniAppManager.getUtils().logMessage(
                0, ArenaBannerViewHolder::class.java.simpleName,
                "Exception bind: " + e.message
            )
        }
    }


}
