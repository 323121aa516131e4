/*
 * Binds a MainResponseItem to the player screen layout. It calls hideAllViews when the item counts
 * as empty; otherwise it fills the views and attaches a new SimpleListAdapter on every bind.
 */
package app.ui

import android.content.Context

class MainResponseViewHolder6(
    val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    fun bindResponse(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }

        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)

        val adapter = SimpleListAdapter(context, mainResponseItem)
        binding.itemsList.adapter = adapter
    }
}
