/*
 * Fills one list row with a game's rounded thumbnail, its title and an optional subtitle from
 * MainItemAdapter2's mainObject. A tap on the thumbnail goes through ItemClickRouter with the
 * row's index.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Binds a single game at list position i of the section's details.
 */
class GameViewHolder11(private val adapter: MainItemAdapter2, itemView: View) :RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder, while the text views are looked up again on each bind.
     */
    private val thumbnail: ImageView =itemView.findViewById(R.id.img_logo)

    fun bind(i:Int) {
        val item=adapter.mainObject.details[i]
        val request = Glide
            .with(adapter.context)
            .load(item.image)
        val sizedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), request)
        GlideHelper.loadImageResource(RoundedCornersHelper.roundedCorners(4, RequestOptions()), R.color.placeholder, sizedRequest)
            .into(thumbnail)
        itemView.findViewById<TextView>(R.id.text_title).text = item.title
        // Both branches set visibility because a recycled row may still carry the state of a
        // previous item.
        if (item.subtitle.isEmpty()) {
            itemView.findViewById<TextView>(R.id.text_subtitle).visibility = View.GONE
        }else {
            itemView.findViewById<TextView>(R.id.text_subtitle).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.text_subtitle).text = item.subtitle
        }

        // Only game_detail gets a Details label; game_lunch and every other action type read as
        // Play.
        if (item.actionType=="game_lunch") {
            thumbnail.contentDescription ="Play ${item.title}"
        } else if (item.actionType=="game_detail") {
            thumbnail.contentDescription ="${item.title} Details"
        }else{
            thumbnail.contentDescription ="Play ${item.title}"
        }
        thumbnail.setOnClickListener {
            handleItemClick(adapter, i, it)
        }

    }
    private companion object{
        /**
         * Forwards the adapter's viewModel, context and mainObject with the bound index i, so the
         * router reads the item itself.
         */
        fun handleItemClick(adapter: MainItemAdapter2, i: Int, it: View) {
            val tag = ItemClickRouter.TAG
            ItemClickRouter.handleItemClick(
                adapter.viewModel,
                adapter.context, adapter.mainObject, i, false)
        }
    }
}
