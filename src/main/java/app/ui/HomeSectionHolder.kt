/*
 * View holder that shows one home section as a two-column grid of its items, or hides all views
 * when the section counts as empty.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class HomeSectionHolder(val binding: PlayerScreenBinding, context: Context) :
    BaseItemViewHolder(binding, context, 0){

    fun bindMainResponse(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem"))
            hideAllViews(binding)
        else {
            bindMainResponse(mainResponseItem, binding)
            applyViewType(this, binding)
            // setPadding takes pixels, so this 32 side inset looks different on screens of
            // different density.
            binding.itemsList.setPadding(32, 0, 32, 0)
            // A fresh adapter and grid are set on each bind, so a recycled holder shows only the
            // new section's items.
            val itemAdapter = MainItemAdapter(context, mainResponseItem)
            val gridLayoutManager = GridLayoutManager(context, 2)
            binding.itemsList.apply {
                adapter = itemAdapter
                layoutManager = gridLayoutManager
            }
        }
    }
}
