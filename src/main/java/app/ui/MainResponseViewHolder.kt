/*
 * Binds a MainResponseItem into the player screen. An empty item hides all views. Otherwise the
 * shared binding and view type are applied, padding is set, the overlay is hidden and a
 * MainObjectAdapter3 is attached for the item's entries.
 */
package app.ui

import android.content.Context
import android.view.View

class MainResponseViewHolder(val binding: PlayerScreenBinding, context: Context) :
    BaseItemViewHolder(binding, context, 0) {
    fun bind(mainResponseItem: MainResponseItem, i: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
        } else {
            bindMainResponse(mainResponseItem, binding)
            applyViewType(this, binding)
            // setPadding takes raw pixels, so these values are not scaled by screen density.
            binding.itemsList.setPadding(32, 0, 16, 0)
            binding.overlayView.visibility = View.GONE

            val itemsAdapter: MainObjectAdapter3 = MainObjectAdapter3(context, mainResponseItem)

            binding.itemsList.adapter = itemsAdapter
        }
    }
}
