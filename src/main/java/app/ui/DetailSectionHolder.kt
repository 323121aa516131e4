/*
 * Binds one MainResponseItem into a paged slider: empty items go to hideAllViews and return early,
 * otherwise the item fills the shared views, gets a 5:2 ratio and a fresh GameSliderAdapter.
 */
package app.ui

import android.content.Context

class DetailSectionHolder(
    @JvmField val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    private var pageChangeListener: InfinitePageChangeListener? = null

    fun bind(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }

        bindMainResponse(mainResponseItem, binding)
        applyAspectRatio(binding, "5:2")
        binding.pager.setPadding(24, 0, 24, 0)
        val adapter = GameSliderAdapter(context, mainResponseItem)
        binding.pager.setAdapter(adapter)
        // The old listener is removed first so a recycled holder keeps only one listener on the
        // pager.
        pageChangeListener?.let { binding.pager.removeOnPageChangeListener(it) }
        val listener = InfinitePageChangeListener(this)
        pageChangeListener = listener
        binding.pager.addOnPageChangeListener(listener)
    }
}
