/*
 * Binds a main response item into the player screen layout, hiding the views when the item is
 * empty and otherwise filling its game icon list.
 */
package app.ui

import android.content.Context

class TournamentSectionViewHolder(val binding: PlayerScreenBinding, context: Context): BaseItemViewHolder(binding,context,0){

    fun bindItem(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem,"mainResponseItem")){
            BaseItemViewHolder.hideAllViews(binding)
            return
        }
        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)
        // Each bind builds a fresh adapter for this item's icons.
        val adapter = GameIconAdapter(context, mainResponseItem)
        binding.itemsList.adapter = adapter
    }
}
