/*
 * View holder for one arena challenge row. bind takes the entry at the given position and styles
 * the status text as completed or as a target. It loads the game thumbnail and the prize image
 * with Glide and wires a tap on the game image to trackItemClick. trackItemClick opens arena game
 * play with the entry's game and prize details and fills in defaults for missing values.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import com.bumptech.glide.request.RequestOptions
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class LeaderboardItemHolder(
    val binding: LeaderboardItemBinding,
    val context: Context
) : BindingViewHolder(binding, 0) {

    companion object {
        fun trackItemClick(
            item: ArenaChallengeEntry?,
            holder: LeaderboardItemHolder,
            position: Int?,
            total: Int?,
            view: View
        ) {
            // Navigation happens only when completed is exactly false. An entry whose completed is
            // null shows "TARGET" in bind but does nothing when tapped.
            if (item != null && item.completed == false) {
                // Missing position, task id, total and target become "0", a missing orientation
                // becomes 1, and missing text fields become empty strings.
                Navigator.toGamePlayArena(
                    holder.context,
                    "${position ?: 0}",
                    "${item.game?.gameId}",
                    (item.game?.playUrl.orEmpty()),
                    (item.game?.orientation ?: 1),
                    gameName = (item.game?.gameName.orEmpty()),
                    squareThumbnail = (item.game?.squareThumbnail.orEmpty()),
                    fromArena = true,
                    progress = "${item.taskId ?: "0"}",
                    totalGiveaway = "${total ?: "0"}",
                    rank = "${position ?: 0}",
                    target = "${item.target ?: "0"}",
                    description = (item.prize?.currencyMetadata?.description.orEmpty()),
                    sponsorer = (item.prize?.currencyMetadata?.sponsorer.orEmpty()),
                    currencyType = (item.prize?.currencyType.orEmpty())
                )
            }
        }
    }

    fun bind(
        leaderBoard: List<*>?,
        position: Int,
        totalParticipants: Int?,
        totalGiveaway: Int?
    ) {
        // A null list gives a null item, which falls to the else branch and shows "TARGET 0".
        val item = leaderBoard?.get(position) as ArenaChallengeEntry?
        if (item?.completed == true) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.completed))
            binding.statusText.text = "COMPLETED"
            binding.badge.visibility = View.GONE
            // Alpha is set in both branches, so a recycled row never keeps the 0.75 from a
            // previous target row.
            binding.statusText.alpha = 1.0f
        } else {
            binding.statusText.text = "TARGET ${item?.target ?: 0}"
            binding.badge.visibility = View.VISIBLE
            binding.statusText.setTextColor(Color.parseColor("#ffffff"))
            binding.statusText.alpha = 0.75f
        }
        val requestBuilder = Glide.with(context).load(item?.game?.landscapeThumbnail)
        // The cast is needed because RoundedCornersHelper hands back a type that the placeholder
        // call below can't take directly.
        val cornerOptions = RoundedCornersHelper.roundedCorners(8, RequestOptions()) as RequestOptions
        val placeholder = ColorRes.placeholder
        val options = cornerOptions.placeholder(placeholder)
        val diskCacheStrategy = DiskCacheStrategy.ALL
        GlideRequestFactory.buildRequest(options, diskCacheStrategy, requestBuilder)
            .into(binding.gameImage)

        // The prize image skips the memory cache but still uses the disk cache.
        Glide.with(context)
            .load(item?.prize?.currencyMetadata?.image)
            .centerCrop()
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(diskCacheStrategy)
            )
            .into(binding.prizeImage)
        binding.sponsorer.text = item?.prize?.currencyMetadata?.sponsorer
        binding.prizeDescription.text = item?.prize?.currencyMetadata?.description

        // Each bind replaces the previous listener, so a recycled holder acts on the entry it now
        // shows.
        binding.gameImage.setOnClickListener { view ->
            trackItemClick(item, this, totalParticipants, totalGiveaway, view)
        }
    }
}
