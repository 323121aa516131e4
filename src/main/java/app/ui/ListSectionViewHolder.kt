package app.ui

import android.content.Context

/**
 * The view type 11 home section: a list of games (logo, title, subtitle) drawn by
 * MainItemAdapter2 into the section's items list.
 */
class ListSectionViewHolder(val binding: PlayerScreenBinding, context: Context) :
    BaseItemViewHolder(binding, context, 0) {
    fun bind(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
        } else {
            bindMainResponse(mainResponseItem, binding)
            applyViewType(this, binding)
            binding.itemsList.adapter = MainItemAdapter2(context, mainResponseItem)
        }
    }
}
