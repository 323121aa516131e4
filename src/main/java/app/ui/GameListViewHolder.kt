/*
 * Binds one main response section into a player screen row. An empty item hides all views;
 * otherwise the section data and view type are applied and its items are listed through a fresh
 * ItemListAdapter4.
 */
package app.ui

import android.content.Context

class GameListViewHolder(
    private val binding: PlayerScreenBinding,
    context: Context,
) : BaseItemViewHolder(binding, context, 0) {
    fun bind(
        mainResponseItem: MainResponseItem,
        number: Int,
    ) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }

        bindMainResponse(mainResponseItem, binding)
        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)

        val listAdapter = ItemListAdapter4(context, mainResponseItem)
        binding.itemsList.adapter = listAdapter
    }
}
