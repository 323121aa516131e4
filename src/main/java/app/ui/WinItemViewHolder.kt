/*
 * Binds one arena challenge row from ArenaListAdapter. It reads the adapter's items, maxItems,
 * challengeType and context, fills the title, target, subtitle and image, and sets the divider. It
 * wires the action button to launch challenge gameplay and the win icon to show a tooltip. The
 * click handlers sit in companion functions that receive the adapter and item explicitly. Any
 * exception during bind is logged and leaves the row partly bound.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.DrawableRes
import app.ads.IdRes
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import app.util.Navigator

class WinItemViewHolder(
    val host: ArenaListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val icon: ImageView = itemView.findViewById(IdRes.E4)
    val winIcon: ImageView = itemView.findViewById(IdRes.L4)
    val crownIcon: ImageView = itemView.findViewById(IdRes.M4)
    val titleText: TextView = itemView.findViewById(IdRes.df)
    val subtitleText: TextView = itemView.findViewById(IdRes.vd)
    val valueText: TextView = itemView.findViewById(IdRes.Oe)
    val actionButton: Button = itemView.findViewById(IdRes.n)
    val divider: View = itemView.findViewById(IdRes.fk)

    fun bind(position: Int) {
        try {
            val adapter = host

            // The divider is hidden on the last visible row. That is the last item when the list
            // fits within maxItems, and otherwise the row at maxItems - 1. For example, 5 items
            // with maxItems 3 hide it at position 2, and 2 items with maxItems 3 hide it at
            // position 1.
            if (adapter.maxItems >= adapter.items.size) {
                if (position == adapter.items.size - 1) {
                    divider.visibility = View.GONE
                } else {
                    divider.visibility = View.VISIBLE
                }
            } else {
                if (position == adapter.maxItems - 1) {
                    divider.visibility = View.GONE
                } else {
                    divider.visibility = View.VISIBLE
                }
            }

            // The cast throws ClassCastException for any other item type, and the catch below logs
            // it.
            val item = adapter.items[position] as OptimizedDetailsItem

            // In Crowns mode the title appends the crown prize pool, and the crown icon replaces
            // the win icon.
            if (adapter.challengeType == "Crowns") {
                val title = String.format("Win " + item.arenaCrownPrizePool)
                titleText.text = title
                winIcon.visibility = View.GONE
                crownIcon.visibility = View.VISIBLE
            } else {
                val title = String.format("Win")
                titleText.text = title
                winIcon.visibility = View.VISIBLE
                crownIcon.visibility = View.GONE
            }

            valueText.text = item.arenaChallengeTarget.toString()
            subtitleText.text = item.title

            val context = adapter.context
            if (context != null) {
                // The image loads only when the adapter has a context. It is decoded as RGB_565,
                // then center-cropped, passed through JpegCompressTransformation(80) and given
                // 2-pixel rounded corners, and it bypasses the memory cache.
                Glide.with(context)
                    .load(item.image)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            JpegCompressTransformation(80),
                            RoundedCorners(2)
                        )
                    )
                    .apply(
                        RequestOptions()
                            .error(ColorRes.n)
                            .skipMemoryCache(true)
                    )
                    .placeholder(ColorRes.n)
                    .into(icon)
            }

            actionButton.setBackgroundResource(DrawableRes.I)
            // With no adapter context, the button text is set to null.
            actionButton.text = adapter.context?.getString(StringIds.g0)
            actionButton.alpha = 1f
            actionButton.setOnClickListener {
                onShareClick(adapter, item, it)
            }

            winIcon.setOnClickListener {
                onWinClick(adapter, this, item, it)
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                1,
                WinItemViewHolder::class.java.simpleName,
                "Exception bind: " + e.message
            )
        }
    }

    companion object {
        /**
         * Passes the item's ids as strings, along with the adapter's challenge id and type, and
         * launches gameplay in challenge mode. Without a context it does nothing.
         */
        fun onShareClick(adapter: ArenaListAdapter, item: OptimizedDetailsItem, view: View) {
            val context = adapter.context
            if (context != null) {
                val navigator = Navigator.Instance
                navigator.toGamePlayArena(
                    context,
                    item.id,
                    item.arenaGameId.toString(),
                    item.clickUrl,
                    item.orientation,
                    gameName = item.title,
                    gameIcon = item.image,
                    isChallengeMode = true,
                    taskId = item.arenaTournamentId.toString(),
                    slotId = item.arenaSlotId.toString(),
                    challengeId = adapter.arenaChallengeId,
                    target = item.arenaChallengeTarget.toString(),
                    rewards = item.elementId.toString(),
                    sponsor = item.sponsor,
                    challengeType = adapter.challengeType
                )
            }
        }

        /**
         * Anchors the tooltip to the holder's win icon. The text is "Win ", then the element id,
         * then " @" and the sponsor.
         */
        fun onWinClick(
            adapter: ArenaListAdapter,
            holder: WinItemViewHolder,
            item: OptimizedDetailsItem,
            view: View
        ) {
            val context = adapter.context
            if (context != null) {
                val tooltip = MiniAppManager()
                tooltip.showTooltip(
                    context,
                    anchorView = holder.winIcon,
                    text = "Win " + item.elementId + " @" + item.sponsor
                )
            }
        }
    }
}
