/*
 * Binds the CarouselItems in items into holders inflated from one layout resource. Binding sets
 * title and description text and wires clicks to the onItemClick handler. It also posts bindImage,
 * which sizes the image container from the item's aspect ratio and swaps in a fresh image view. On
 * television devices with focusEnabled, focus changes scale the item up and back down. The
 * companion functions are static helpers that receive the adapter explicitly.
 */
package com.galsavik.jioads.carousel.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.carousel.data.CarouselItem
import com.galsavik.jioads.native_.NativeImageLoader
import com.galsavik.jioads.native_.NativeImageView
import com.galsavik.jioads.videomodule.utility.DeviceUtils

/**
 * Setting hideTitles makes the title and description views GONE on every bind.
 */
class CarouselAdapter(
    val context: Context,
    private val focusEnabled: Boolean,
    private val layoutRes: Int,
    private val onItemClick: CarouselItemClickHandler,
    private val hideTitles: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Keeps the container's current height and derives its width from the "W:H" ratio, then
         * fills it with a new image view.
         */
        private fun bindImage(
            holder: CarouselViewHolder,
            adapter: CarouselAdapter,
            item: CarouselItem
        ) {
            // Without an image container the item shows no image and nothing is resized.
            val container = holder.imageContainer ?: return
            val aspectRatioStr = (item.aspectRatio ?: "3:4") // default fallback
            val maxHeight = container.height
            val layoutParams = container.layoutParams

            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE)
                Log.d("merc", "aspectRatio ${aspectRatioStr}")

            // Calculate width using the ratio
            val parts = aspectRatioStr.split(":")
            val width = parts[0].trim().toInt()
            val height = parts[1].trim().toInt()
            // A square ratio gives a width equal to the height, which is the same size the general
            // branch would compute.
            if (aspectRatioStr == "1:1") {
                layoutParams.width = maxHeight
                layoutParams.height = maxHeight
            } else {
                // Integer math truncates; with ratio "3:4" and a 400 px height, width is 3*400/4 =
                // 300 px.
                layoutParams.width = (width * maxHeight) / height
                layoutParams.height = maxHeight
            }


            // Remove old image view and add new one with correct size
            var imageView: View? = null;
            // The GIF path is taken only when imageBytes was filled; a missing payload leaves
            // imageView null.
            if (item.imageUrl?.endsWith(".gif") == true) {
                val gif = item.imageBytes
                if (gif != null) {
                    imageView = NativeImageView(adapter.context).view
                    if (imageView is ImageView) {
                        (imageView as ImageView).scaleType = ImageView.ScaleType.FIT_XY
                    }
                    (imageView as NativeImageLoader?)?.apply {
                        loadBytes(gif)
                        display()
                    }

                }
            } else {
                val bitmap = item.image
                if (bitmap != null) {
                    imageView = ImageView(adapter.context).apply {
                        setImageBitmap(bitmap)
                        scaleType = ImageView.ScaleType.FIT_XY
                        adjustViewBounds = true  // keeps aspect ratio
                    }
                }
            }

            // Old children are removed only when a replacement exists, so a recycled holder keeps
            // its previous image if this item has none.
            if (imageView != null) {
                container.removeAllViews()
                container.addView(
                    imageView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        /**
         * Forwards the tapped item to the adapter's click handler.
         */
        private fun onItemClicked(
            adapter: CarouselAdapter,
            item: CarouselItem,
            view: View
        ) {
            adapter.onItemClick.invoke(item)
        }
        /**
         * On focus the view grows 5% and lifts slightly; on loss it returns to normal scale and
         * elevation.
         */
        private fun applyFocusScale(view: View, hasFocus: Boolean) {
            // animate the item on focus change
            if (hasFocus) {
                ViewCompat.animate(view)
                    .scaleX(1.05f)
                    .scaleY(1.05f)
                    .setDuration(30L)
                    .translationZ(1.0f)
                    .start()
            } else {
                ViewCompat.animate(view)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(10L)
                    .translationZ(0.0f)
                    .start()
            }

        }
    }

    /**
     * Adapter positions index directly into this list, so it sets the count and which item each
     * holder shows.
     */
    internal val items: MutableList<CarouselItem> = mutableListOf()

    /**
     * Takes the item once, so the click listener keeps this item even if the list changes
     * afterwards.
     */
    private fun bindItem(holder: CarouselViewHolder, position: Int) {
        val item = items[position]
        holder.container.setOnClickListener { view ->
            onItemClicked(
                adapter = this,
                item = item,
                view = view
            )
        }

        // Posting defers bindImage until after this bind, so it reads the container height from a
        // later layout pass rather than the height at bind time.
        holder.itemView.post {
            bindImage(holder, this, item)
        }
        holder.titleView?.let {
            it.text = item.title
        }
        holder.descriptionView?.let {
            it.text = item.description
        }

        holder.titleView?.visibility =
            if (item.title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.descriptionView?.visibility =
            if (item.description.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.titleView?.visibility = if (hideTitles) View.GONE else View.VISIBLE
        holder.descriptionView?.visibility = if (hideTitles) View.GONE else View.VISIBLE

        // The focus listener is set only on television devices when focusEnabled is true.
        if (DeviceUtils.isTelevision(holder.container.context) && focusEnabled) {
            // only on CTV
            holder.container.setOnFocusChangeListener { v, hasFocus ->
                applyFocusScale(v, hasFocus)
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only CarouselViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(
            holder = (holder as CarouselViewHolder),
            position = position
        )
    }

    /**
     * viewType is ignored, so every item uses the same layoutRes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(layoutRes, null)
        return CarouselViewHolder(
            itemView = itemView
        )
    }
}
