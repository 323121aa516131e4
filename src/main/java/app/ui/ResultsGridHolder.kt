/*
 * Binds one section to a four-column grid of items. An empty response hides every view in the
 * binding. Otherwise it fills the header, applies the view type and attaches a fresh adapter and
 * grid layout manager on each bind.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ResultsGridHolder(val binding: PlayerScreenBinding, context: Context) :
    BaseItemViewHolder(binding, context, 0) {
    fun bindResults(mainResponseItem: MainResponseItem, i: Int) {
        // The string argument is passed as a label along with the checked object.
        if (EmptyChecks.isEmpty2(
                mainResponseItem,
                "mainResponseItem"
            )
        ) {
            hideAllViews(binding)
        } else {
            bindMainResponse(mainResponseItem, binding)
            applyViewType(this, binding)

            // A new adapter and layout manager are built on every bind, so nothing is kept from
            // the previous item.
            val adapter = ArenaAdapter4(context, mainResponseItem)
            val manager = GridLayoutManager(context, 4)
            binding.itemsList.adapter = adapter
            binding.itemsList.setHasFixedSize(true)
            binding.itemsList.layoutManager = manager
        }
    }
}
