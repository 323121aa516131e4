/*
 * Binds one card in a RecyclerView to the detail at its position in the adapter's main object. It
 * loads the image through Glide with a placeholder and rounded corners, then sets the title, card
 * colour and accessibility text. A click hands the stored prefs, the main object and the position
 * to ItemClickRouter.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.util.MiniAppManager
import com.bumptech.glide.request.RequestOptions

class GameCardViewHolder2(
    private val adapter: PrizeListAdapter,
    private val binding: ItemCardBinding,
    context2: Context
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * The tracker is fetched once per holder from the constructor context and reused by every
     * click listener this holder sets.
     */
    private val prefs: AppTracker = AppTracker.getInstance(context2) as AppTracker

    fun bind(position: Int) {
        val item = adapter.mainObject.details[position]
        val detail = item as OptimizedDetailsItem

        val requestBuilder: RequestBuilder<Drawable> = Glide.with(adapter.context)
            .load(detail.image)
        // The Glide request is sized through ImageLoadUtils with 80, and the rounded-corner
        // options (4) and placeholder are added before loading into the icon.
        val sizedRequest = ImageLoadUtils.apply(
            80,
            RequestOptions(),
            requestBuilder
        )
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(
                4,
                RequestOptions()
            ) as RequestOptions,
            ColorRes.imagePlaceholder,
            sizedRequest
        ).into(binding.icon)

        binding.title.text = detail.title

        // Only view type 19 uses the detail's own colour; every other type takes the themed card
        // background.
        if (adapter.mainObject.viewType == 19) {
            // On first run a pure white colour is swapped for black, otherwise pure black is
            // swapped for white. For example, first run with "#FFFFFF" gives "#000000". The match
            // is case-sensitive, so "#ffffff" passes through unchanged in the first branch.
            // parseColor throws if the string is not a valid colour.
            val bgColor = if (MiniAppManager.utils.isFirstRun())
                if (detail.bgColor != "#FFFFFF") detail.bgColor else "#000000"
            else
                if (detail.bgColor != "#000000") detail.bgColor else "#ffffff"
            binding.card.setCardBackgroundColor(Color.parseColor(bgColor))
        } else {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    adapter.context,
                    ColorRes.cardBackground
                )
            )
        }

        // "game_detail" reads as "<title> Details". Any other action type, including "game_lunch",
        // reads as "Play <title>".
        when (detail.actionType) {
            "game_lunch" -> binding.card.contentDescription = "Play " + detail.title
            "game_detail" -> binding.card.contentDescription = detail.title + " Details"
            else -> binding.card.contentDescription = "Play " + detail.title
        }

        // The listener captures the position at bind time, so the holder must be rebound whenever
        // items move.
        binding.card.setOnClickListener {
            val tag = BaseItemViewHolder.TAG
            ItemClickRouter.handleItemClick(
                prefs,
                adapter.context,
                adapter.mainObject,
                position,
                false
            )
        }
    }
}
