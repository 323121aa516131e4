package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ads.ColorRes
import app.ads.IdRes
import app.image.ImageSource

import com.bumptech.glide.Glide

class ItemViewHolder( itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val imageView: ImageView = itemView.findViewById(IdRes.tournamentImage)
    val titleTextView: TextView = itemView.findViewById(IdRes.tournamentTitle)

    /**
     * Each bind replaces the title, the image request and the click listener, so a recycled holder
     * shows and reports only its newest item.
     */
    fun bind(item: TournamentGameItem, context: Context, onItemClicked: (TournamentGameItem) -> Unit) {
        titleTextView.text = item.name
        val builder = Glide.with(context)
            .load(item.landscapeThumbnail)
            .d()
        ImageLoader.applyRequestOption(80, ImageSource(), builder)
            .apply(
                ImageTransforms.roundedCorners(4, ImageSource())
                    .l(ColorRes.placeholder)
                    .j0(true)
                    .j(com.bumptech.glide.load.engine.h_2.a)
            )
            .b0(ColorRes.placeholder)
            .into(imageView)

        // The listener captures this bind's item rather than an adapter position.
        imageView.setOnClickListener {
            onItemClick(onItemClicked,item,it)
        }
    }

    private fun onItemClick(onItemClicked: (TournamentGameItem) -> Unit,item: TournamentGameItem, it: View) {
        onItemClicked(item)
    }

}
