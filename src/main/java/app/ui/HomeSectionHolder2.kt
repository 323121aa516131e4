/*
 * Binds one home section. An empty item hides the section's views and returns; otherwise it fills
 * the views, applies the view type and attaches a new SectionAdapter for the item.
 */
package app.ui

import android.content.Context

internal class HomeSectionHolder2(
    private val binding: PlayerScreenBinding,
    context: Context,
) : BaseItemViewHolder(binding, context, 0) {

    fun bind(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }

        bindMainResponse(mainResponseItem, binding)
        applyViewType(this, binding)

        val itemListAdapter5 =
            SectionAdapter(context = context, mainObject = mainResponseItem)
        binding.itemsList.adapter = itemListAdapter5
    }
}
