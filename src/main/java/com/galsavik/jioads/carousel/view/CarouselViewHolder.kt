package com.galsavik.jioads.carousel.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One carousel item's views, found in its layout by tag: the image container
 * "NativeCarouselImage", the title "NativeCarouselTitle" and the description
 * "NativeCarouselDescription". The whole item is its click container.
 */
class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: View = itemView
    val imageContainer: ViewGroup? = itemView.findViewWithTag("NativeCarouselImage")
    val titleView: TextView? = itemView.findViewWithTag("NativeCarouselTitle")
    val descriptionView: TextView? = itemView.findViewWithTag("NativeCarouselDescription")
}
