/*
 * Binds one game in a leaderboard list. The item is looked up by position in the adapter's
 * mainObject, its image is loaded with Glide, its title and accessibility labels are set, and taps
 * are routed to ItemClickRouter. Taps on the image, title and play button all go through one
 * handler, and only the play flag differs between them.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.Glide

class LeaderBoardViewHolder(
    val adapter: SimpleListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(IdRes.gameImage)
    val titleView: TextView = itemView.findViewById(IdRes.gameTitle)
    val playButton: Button = itemView.findViewById(IdRes.playButton)

    /**
     * The tracker is fetched once per holder from the adapter's context and reused for every
     * click.
     */
    val tracker = AppTracker.getInstance(adapter.context)

    fun bind(position: Int) {
        val item = adapter.mainObject.details.get(position)
        adapter.mainObject.elementId == "-150"

        val builder = Glide.with(adapter.context).load(item.image)
        ImageLoadUtils.applyRequestOption(80, RequestOptions(), builder)
            .apply(
                RoundedCornersHelper.roundedCorners(4, RequestOptions())
                    .error(ColorRes.placeholder)
            )
            .into(imageView)

        // These descriptions are what screen readers announce for the image and the button.
        imageView.contentDescription = "${item.title} details"
        playButton.contentDescription = "Play ${item.title}"

        // The image and title pass play as false, and only the play button passes true.
        imageView.setOnClickListener {
            handleItemClick(
                this, adapter, position, it, false
            )
        }
        titleView.setOnClickListener {
            handleItemClick(
                this, adapter, position, it, false
            )
        }
        playButton.setOnClickListener {
            handleItemClick(
                this, adapter, position, it, true
            )
        }
        titleView.text = item.title
    }

    /**
     * Forwards the tracker, context, the adapter's mainObject and the position captured at bind
     * time to ItemClickRouter.
     */
    private fun handleItemClick(
        viewHolder: LeaderBoardViewHolder,
        adapter: SimpleListAdapter,
        position: Int,
        view: View,
        play: Boolean
    ) {
        val tag = BaseItemViewHolder.TAG
        ItemClickRouter.handleItemClick(
            viewHolder.tracker,
            adapter.context,
            adapter.mainObject,
            position,
            play
        )
    }
}
