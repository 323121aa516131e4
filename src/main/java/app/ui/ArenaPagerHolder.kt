/*
 * Binds one pager row by wrapping the list entry at the given position in a TournamentCardAdapter.
 */
package app.ui

import android.content.Context

import app.util.MiniAppManager

import java.util.ArrayList

class ArenaPagerHolder(
    private val binding: PagedBannerBinding,
    private val context: Context,
) : BaseBindingViewHolder(binding, 0) {
    fun bindArenaPage(arenaMainResponseItem: ArrayList<*>, position: Int) {
        // A position out of range, or an entry of another type, throws here; the exception is
        // caught below, the pager is left unchanged and only the message is logged.
        try {
            val pagerAdapter = TournamentCardAdapter(context, arenaMainResponseItem[position] as ArenaMainResponseItem)
            binding.pager.adapter = pagerAdapter
            // The limit uses the outer list's size, not the adapter's page count.
            binding.pager.offscreenPageLimit = arenaMainResponseItem.size
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                ArenaPagerHolder::class.java.simpleName,
                "Exception bind: ${e.message}"
            )
        }
    }
}
