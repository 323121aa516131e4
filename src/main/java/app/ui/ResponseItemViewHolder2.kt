/*
 * Binds one MainResponseItem into a PlayerScreenBinding row. It either hides the row or fills it
 * through a SingleItemAdapter.
 */
package app.ui

import android.content.Context

class ResponseItemViewHolder2(
    val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    fun bind(mainResponseItem: MainResponseItem, pos: Int) {
        // A details collection whose text form is "[]" is treated as empty.
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem") || mainResponseItem.details.toString() == "[]") {
            hideAllViews(binding)
        } else {
            bindMainResponse(mainResponseItem, binding)
            applyViewType(this, binding)
            val singleItemAdapter = SingleItemAdapter(context, mainResponseItem)
            binding.itemsList.adapter = singleItemAdapter
        }
    }
}
