/*
 * Binds a main response item into a two-column grid of tournaments, or hides everything when the
 * item is empty.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ResponseItemHolder(
    private val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    fun bindItem(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }

        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)

        with(binding.itemsList) {
            // setPadding takes pixels, so this is 16 px on each side, not dp.
            setPadding(16, 0, 16, 0)
        }
        // A new adapter and layout manager are made on every bind, so no state from a recycled
        // item is kept.
        val adapter = TournamentAdapter(context, mainResponseItem)

        val layoutManager = GridLayoutManager(context, 2)
        binding.itemsList.adapter = adapter
        binding.itemsList.layoutManager = layoutManager

    }
}
