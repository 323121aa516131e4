/*
 * Binds one MainResponseItem as a grid section. If EmptyChecks.isEmpty2 reports the item empty,
 * every view is hidden. Otherwise the header fields and view type are applied and a
 * MainItemAdapter fills itemsList.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

internal class GridSectionViewHolder(
    private val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    fun bindItems(item: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(item, "mainResponseItem")) {
            hideAllViews(binding)
        } else {
            bindMainResponse(item, binding)
            applyViewType(this, binding)
            val adapter = MainItemAdapter(context, item)
            // A span count of 2 places the item's entries two per row.
            val layoutManager = GridLayoutManager(context, 2)
            binding.itemsList.adapter = adapter
            binding.itemsList.setHasFixedSize(true)
            binding.itemsList.layoutManager = layoutManager
        }
    }
}
