/*
 * Binds a MainResponseItem to the player screen and fills its prize grid.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

internal class ResponseItemViewHolder(
    val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    fun bind(mainResponseItem: MainResponseItem, id: Int) {
        // An empty item hides every view and returns before any adapter is attached.
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }
        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)

        // A new adapter and layout manager are created on every bind.
        val adapter = PrizeListAdapter(context, mainResponseItem)
        // The prize list is laid out in four columns.
        val layoutManager = GridLayoutManager(context, 4)
        binding.apply {
            itemsList.let {
                it.adapter = adapter
                it.setHasFixedSize(true)
                it.layoutManager = layoutManager
            }
        }
    }
}
