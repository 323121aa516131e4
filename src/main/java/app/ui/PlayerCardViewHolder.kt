/*
 * Binds a SingleItemAdapter row from the mainObject.details entry at the given position. The
 * thumbnail, title and subtitle all open the item through ItemClickRouter with false, and the play
 * button passes true. The thumbnail uses the same Glide pipeline as the game card: option 80,
 * 4-unit rounded corners and a placeholder. The tracker is fetched once per holder, and bind
 * replaces every listener on reuse.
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

class PlayerCardViewHolder(val adapter: SingleItemAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById(R.id.iv_section)
    val titleView: TextView = itemView.findViewById(R.id.tv_title)
    val subtitleView: TextView = itemView.findViewById(R.id.tv_subtitle)
    val playButton: Button = itemView.findViewById(R.id.btn_play)
    /**
     * The cast throws ClassCastException if AppTracker.get returns another type.
     */
    val store: AppTracker = AppTracker.get(adapter.context) as AppTracker

    fun bind(i: Int) {
        // Position i must be inside details and hold an OptimizedDetailsItem, or this cast throws.
        val videoDetailsItem2: OptimizedDetailsItem = adapter.mainObject.details[i] as OptimizedDetailsItem
        val equals: Boolean = adapter.mainObject.elementId == "-150"
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(adapter.context).load(videoDetailsItem2.image)
        val sizedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), requestBuilder)
        GlideHelper.loadImageResource(RoundedCornersHelper.roundedCorners(4, RequestOptions()), ColorRes.placeholder, sizedRequest).into(thumbnail)
        // These three listeners share the same handler, so the whole text-and-image area acts as
        // one details target.
        thumbnail.setOnClickListener() {
            ItemClickRouter.handleItemClick(store, adapter.context, adapter.mainObject, i, false)
        }
        thumbnail.contentDescription = videoDetailsItem2.title + " details"
        titleView.contentDescription = videoDetailsItem2.title + " details"
        titleView.setOnClickListener() {
            ItemClickRouter.handleItemClick(store, adapter.context, adapter.mainObject, i, false)
        }
        subtitleView.setOnClickListener() {
            ItemClickRouter.handleItemClick(store, adapter.context, adapter.mainObject, i, false)
        }
        subtitleView.contentDescription = videoDetailsItem2.title + " details"
        playButton.contentDescription = "Play " + videoDetailsItem2.title
        // true marks a play request, not a details view.
        playButton.setOnClickListener(){
            ItemClickRouter.handleItemClick(store, adapter.context, adapter.mainObject, i, true)
        }
        titleView.text = videoDetailsItem2.title
        subtitleView.text = videoDetailsItem2.subtitle
    }
}
