/*
 * Binds one arena tile: it loads the item's image, sets an accessibility label and routes taps. It
 * reads the item at the bound position from the adapter's arenaItems list and uses the adapter's
 * mContext for image loading, tracking and navigation. bindItem must run before a tap, because the
 * click listener it installs captures the item it looked up.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import app.ads.ColorRes
import app.ads.IdRes
import app.util.DeeplinkJobs
import app.util.JpegCompressTransformation
import app.util.Navigator

class GameItemViewHolder(val adapter: ArenaAdapter2, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once in init and reused on every rebind of this holder.
     */
    val imageView: ImageView

    init {
        imageView = itemView.findViewById(IdRes.game_image)
        AppTracker.getInstance(adapter.mContext)
    }

    /**
     * The position must lie within arenaItems, or the lookup throws. The label is "Play " + title
     * for every actionType except "game_detail", so a "game_detail" item titled "Chess" gets
     * "Chess Details".
     */
    fun bindItem(i: Int) {
        val item = adapter.arenaMainResponseItem.arenaItems[i]

        // Decodes in RGB_565, re-encodes as JPEG at quality 80 and center-crops. It then applies
        // 4-unit rounded corners and shows the placeholder color until the image arrives.
        Glide.with(adapter.mContext)
            .load(item.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .apply(RequestOptions().transform(JpegCompressTransformation(80)))
            .centerCrop()
            .apply(
                RoundedCornersHelper.roundedCorners(4, RequestOptions())
                    .placeholder(ColorRes.placeholder_bg)
            )
            .into(imageView)

        // Set content description for accessibility
        when (item.actionType) {
            "game_lunch" -> imageView.contentDescription = "Play " + item.title
            "game_detail" -> imageView.contentDescription = item.title + " Details"
            else -> imageView.contentDescription = "Play " + item.title
        }

        // Each bind replaces the previous listener, so a recycled holder routes taps for the item
        // it was bound to last.
        imageView.setOnClickListener { view -> handleItemClick(item, adapter, view) }
    }

    /**
     * Uses the item passed in, not the current position, so the route matches the item captured
     * when the holder was bound.
     */
    private fun handleItemClick(item: ArenaItems, adapter: ArenaAdapter2, view: View) {
        // Routing goes by title, not actionType; a title outside these four does nothing on tap.
        // An "Intent" URL containing "7301" opens the arena, any other goes to the deeplink handler.
        when (item.title) {
            "Intent" -> if (item.clickUrl.contains("7301")) {
                Navigator.toArena(adapter.mContext)
            } else DeeplinkJobs.getInstance(adapter.mContext)
                .handleUrl(item.clickUrl)

            "Web View" -> Navigator.toWebPage(
                adapter.mContext,
                item.clickUrl,
                item.gameName
            )

            "JioGames Template" -> Navigator.toTidActivity(
                adapter.mContext,
                item.gameId.toString(),
                item.gameName
            )

            "External Link" -> Navigator.toAnywhere(adapter.mContext, item.clickUrl)
        }
    }
}
