/*
 * Binds a home section from a MainResponseItem, hiding the whole section when EmptyChecks reports
 * the item empty. Otherwise it fills the header, applies the view type and lists the item's
 * entries.
 */
package app.ui

import android.content.Context

class ArenaHeaderViewHolder(
    private val binding: HomeSectionBinding,
    context: Context
) : BaseSectionHolder(binding, context) {
    fun bindResponse(mainResponseItem: MainResponseItem, position: Int) {
        when (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            true -> {
                hideAllViews(binding)
            }

            false -> {
                bindMainResponse(mainResponseItem, binding)
                applyViewType(this, binding)
                // A new ItemListAdapter is created on every bind, so a recycled holder never keeps
                // the previous section's items.
                val adapter = ItemListAdapter(context, mainResponseItem)
                binding.itemsList.adapter = adapter
            }
        }
    }
}
