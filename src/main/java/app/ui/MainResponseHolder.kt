/*
 * Binds a player-screen row: it hides every view for an empty item, and otherwise fills the
 * binding and attaches a game list adapter.
 */
package app.ui

import android.content.Context

class MainResponseHolder(private val binding: PlayerScreenBinding,context: Context):BaseItemViewHolder(binding, context, 0) {
    fun bindResponse(mainResponseItem: MainResponseItem?, position: Int) {
        // The !! makes a null item throw NullPointerException before the empty check runs.
        if (EmptyChecks.isEmpty2(mainResponseItem!!, "mainResponseItem")) {
            hideAllViews(binding)
        } else {
            bindMainResponse(mainResponseItem, binding)
            applyViewType(this, binding)
            val gameListAdapter = GameListAdapter(context, mainResponseItem)
            binding.itemsList.adapter = gameListAdapter
        }
    }
}
