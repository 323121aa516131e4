/*
 * Binds one tournament game row: the title goes into a text view, Glide loads the landscape
 * thumbnail into the image view, and a tap on the image hands the item to the caller's callback.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.Glide

class ItemViewHolder( itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val imageView: ImageView = itemView.findViewById(IdRes.tournamentImage)
    val titleTextView: TextView = itemView.findViewById(IdRes.tournamentTitle)

    fun bind(item: TournamentGameItem, context: Context, onItemClicked: (TournamentGameItem) -> Unit) {
        titleTextView.text = item.name
        val builder = Glide.with(context)
            .load(item.landscapeThumbnail)
            .centerCrop()
        // The placeholder colour shows while the image loads and again if it fails. The memory
        // cache is skipped, but DiskCacheStrategy.ALL still stores the image on disk.
        ImageLoadUtils.apply(80, RequestOptions(), builder)
            .apply(
                RoundedCornersHelper.roundedCorners(4, RequestOptions())
                    .error(ColorRes.placeholder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            )
            .placeholder(ColorRes.placeholder)
            .into(imageView)

        // Only the image reacts to taps, and the listener is replaced on every bind, so a recycled
        // holder reports its current item.
        imageView.setOnClickListener {
            onItemClick(onItemClicked,item,it)
        }
    }

    private fun onItemClick(onItemClicked: (TournamentGameItem) -> Unit,item: TournamentGameItem, it: View) {
        onItemClicked(item)
    }

}
