package app.ui

import android.content.Context

class MainResponseViewHolder5(
    val binding: HomeSectionBinding,
    context: Context
) : BaseSectionHolder(binding, context) {

    fun bind(mainResponseItem: MainResponseItem, position: Int) {
        // A hidden item returns early, so no adapter is attached for it.
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }

        // Call the superclass method for common binding
        bindMainResponse(mainResponseItem, binding)

        // Call the superclass method with its default arguments.
        applyViewType(this, binding)

        // Each bind attaches a new adapter built from this item, replacing any previous one.
        val adapter = GridItemAdapter2(context, mainResponseItem)
        binding.itemsList.adapter = adapter
    }
}
