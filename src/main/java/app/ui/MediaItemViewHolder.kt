/*
 * Binds one response item into a player-screen row. When EmptyChecks.isEmpty2 flags the item,
 * every view is hidden and binding stops; otherwise the row is filled, styled, and given a card
 * adapter.
 */
package app.ui

import android.content.Context

class MediaItemViewHolder(private val binding: PlayerScreenBinding, context: Context) :
    BaseItemViewHolder(binding, context, 0) {
    fun bindItem(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }
        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)
        val cardItemAdapter = CardItemAdapter(context, mainResponseItem)
        binding.itemsList.setAdapter(cardItemAdapter)
    }

}
