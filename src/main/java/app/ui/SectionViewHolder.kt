/*
 * Binds a MainResponseItem to a player screen row: an item that EmptyChecks.isEmpty2 rejects hides
 * the header, and any other item fills the header and its carousel.
 */
package app.ui

import android.content.Context
import android.view.View

class SectionViewHolder(val binding: PlayerScreenBinding, context: Context)
    : BaseItemViewHolder(binding, context) {

    fun bind(item: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(item, "mainResponseItem")) {
            binding.headerLayout.setVisibility(View.GONE)
        } else {
            bindMainResponse(item, binding)

            applyAspectRatio(binding, "vt4")

            // Each bind creates a fresh adapter, so a recycled holder shows the new item's
            // carousel.
            val pagerAdapter = CarouselPagerAdapter(context, item)
            binding.pager.setAdapter(pagerAdapter)
        }
    }
}
