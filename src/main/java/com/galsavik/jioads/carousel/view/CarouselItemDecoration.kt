/*
 * Adds fixed pixel spacing around each carousel item, with no left margin on the first item.
 */
package com.galsavik.jioads.carousel.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CarouselItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * This raw pixel spacing is not scaled for screen density.
     */
    private val spacing: Int = 12 // integer pixels

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Adjacent items end up 24 px apart: 12 px from the previous item's right plus 12 px from
        // this item's left.
        outRect.left = if (position == 0) 0 else spacing // no left space for first item
        outRect.right = spacing
        // Items get 16 px on top and 12 px on the bottom.
        outRect.top = spacing + 4
        outRect.bottom = spacing
    }
}
