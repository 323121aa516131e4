/*
 * Fills a RecyclerView row from the adapter's mainObject.details entry at the bound position. The
 * thumbnail request is built in Glide, passed with 80 through ImageLoadUtils.applyRequestOption,
 * then given 4-unit rounded corners and the ColorRes placeholder. The tracker is looked up once
 * per holder when it is built, while bind runs again for each position the holder is reused for.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/**
 * Binds one game card: thumbnail, title, badge and play button. The thumbnail and the play button
 * both go through ItemClickRouter, and only the last argument tells them apart.
 */
class GameViewHolder2(val adapter: ItemListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById(R.id.iv_card_item)
    val playButton: Button = itemView.findViewById(R.id.btn_play_dialog_result)
    val titleView: TextView = itemView.findViewById(R.id.tv_game_title)
    val badgeView: ImageView = itemView.findViewById(R.id.iv_tag)
    /**
     * The cast throws ClassCastException if AppTracker.get returns another type.
     */
    val store: AppTracker = AppTracker.get(adapter.context) as AppTracker

    fun bind(i: Int) {
        // Position i must be inside details, and the entry must be an OptimizedDetailsItem, or
        // this cast throws.
        val videoDetailsItem2: OptimizedDetailsItem = adapter.mainObject.details[i] as OptimizedDetailsItem
        val equals: Boolean = adapter.mainObject.elementId == "-150"

        // The badge shows for payable items or items that carry subscriptions
        val s = videoDetailsItem2.isPayable
        // isPayable can arrive as a Boolean or an Int, so both are accepted: 1 gives true, while
        // 0, 2 or a string "true" all give false.
        val isPayable: Boolean = when (s) {
            is Boolean -> s
            is Int -> s == 1
            else -> false
        }
        // Every branch sets visibility, so a recycled holder never keeps the badge state of the
        // item it showed before.
        if(isPayable){
            badgeView.visibility = View.VISIBLE
        }else if(!videoDetailsItem2.subscriptions.isNullOrEmpty()){
            badgeView.visibility = View.VISIBLE
        }else{
            badgeView.visibility = View.GONE
        }

        titleView.setText(videoDetailsItem2.title)
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(adapter.context).load(videoDetailsItem2.image)
        val sizedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), requestBuilder)
        GlideHelper.loadImageResource(RoundedCornersHelper.roundedCorners(4, RequestOptions()), ColorRes.placeholder, sizedRequest).into(thumbnail)
        thumbnail.contentDescription = videoDetailsItem2.title + " details"
        // Each listener captures this bind's i, so rebinding the holder replaces both listeners
        // with the new position.
        thumbnail.setOnClickListener { ItemClickRouter.handleItemClick(store, adapter.context, adapter.mainObject, i, false) }
        playButton.contentDescription = "play " + videoDetailsItem2.title
        playButton.setOnClickListener(){
            // true marks a play request, while the thumbnail passes false for the same item.
            ItemClickRouter.handleItemClick(store, adapter.context, adapter.mainObject, i, true)
        }
    }
}
