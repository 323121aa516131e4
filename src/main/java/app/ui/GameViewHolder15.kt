/*
 * Binds one game tile of a ResultListAdapter list. It reads the item at the bound position from
 * the adapter's shared details list, loads its image with Glide, and fills the texts and the
 * accessibility label. Thumbnail clicks go to ItemClickRouter together with the adapter's main
 * object and that position.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

/**
 * ViewHolder that shows a game image, title and subtitle.
 * A click on the image is routed through [ItemClickRouter].
 */
class GameViewHolder15(
    val adapter: ResultListAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
    val infoContainer: View = itemView.findViewById(R.id.game_info_container)

    val presenter: AppTracker = AppTracker.getInstance(adapter.context)

    fun bind(position: Int) {
        // The entry at this position must be an OptimizedDetailsItem; any other type makes the
        // cast throw.
        val item: OptimizedDetailsItem = adapter.mainObject.details[position] as OptimizedDetailsItem

        // Load game image
        val request = Glide.with(adapter.context)
            .load(item.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .centerCrop()
        ImageLoadUtils.applyOptions(80, RequestOptions(), request)
            .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.placeholder))
            .into(thumbnail)

        // Hide info container if no text
        if (item.title.isEmpty() && item.subtitle.isEmpty()) {
            infoContainer.visibility = View.GONE
        } else {
            infoContainer.visibility = View.VISIBLE
        }

        titleView.text = item.title
        subtitleView.text = item.subtitle

        // Only "game_detail" changes the label: a title of "Chess" gives "Chess Details", while
        // "game_lunch" and any other action give "Play Chess".
        thumbnail.contentDescription = when (item.actionType) {
            "game_lunch" -> "Play ${item.title}"
            "game_detail" -> "${item.title} Details"
            else -> "Play ${item.title}"
        }

        // Each bind replaces the listener, so a click uses the position passed to the latest bind.
        thumbnail.setOnClickListener { onItemClick(position, it) }
    }

    /**
     * On thumbnail click → route the item at [position] through [ItemClickRouter].
     */
    private fun onItemClick(position: Int, view: View) {
        ItemClickRouter.handleItemClick(
            presenter,
            adapter.context,
            adapter.mainObject,
            position,
            false
        )
    }
}
