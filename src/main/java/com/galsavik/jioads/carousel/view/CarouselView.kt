package com.galsavik.jioads.carousel.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.jioads.carousel.data.CarouselData

/**
 * The carousel of a native ad: a horizontal list of its items, each inflated from itemLayout.
 * state is the renderer state its item clicks are reported to.
 */
class CarouselView(
    val context: Context,
    val carouselData: CarouselData,
    val campaignId: String?,
    val state: Any?,
    itemLayout: Int,
    focusEnabled: Boolean,
    hideTitles: Boolean
) {
    val adapter = CarouselAdapter(context, focusEnabled, itemLayout, CarouselItemClickHandler(this), hideTitles)
        .apply { items.addAll(carouselData.getList()) }

    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(CarouselItemDecoration())
        adapter = this@CarouselView.adapter
    }
}
