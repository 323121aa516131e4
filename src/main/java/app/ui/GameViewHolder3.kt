/*
 * Binds one game card from the adapter's mainObject.details. It loads the image with Glide, sets
 * the title, the background colour and the accessibility text, and sends clicks to ItemClickRouter
 * together with the AppTracker fetched at construction. The adapter supplies both the context and
 * the data, so its mainObject must already hold this position.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GameViewHolder3(
    private val adapter: CardItemAdapter,
    private val binding: GameItemBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root) {

    private val viewModel = AppTracker.getInstance(context)

    /**
     * Sends the whole mainObject and the position to the router, with fromTab false.
     */
    private fun onItemClick(position: Int, view: View) {
        ItemClickRouter.handleItemClick(
            appTracker = viewModel,
            context = adapter.context,
            mainObject = adapter.mainObject,
            position = position,
            fromTab = false
        )
    }

    fun bind(position: Int) {
        // The cast requires the entry at this position to be an OptimizedDetailsItem; any other
        // type throws ClassCastException.
        var gameItem = adapter.mainObject.details.get(position) as OptimizedDetailsItem
        val request = Glide.with(adapter.context).load(gameItem.image)
        val sizedRequest = ImageLoadUtils.apply(80, RequestOptions(), request)
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()),
            ColorRes.n,
            sizedRequest
        ).into(binding.image)

        binding.title.text = gameItem.title


        // Only view type 29 uses the item's bgColor, which must parse as a colour such as
        // "#1A2B3C" or parseColor throws. Every other type uses ColorRes.D.
        if (adapter.mainObject.viewType == 29) {
            binding.card.setCardBackgroundColor(Color.parseColor(gameItem.bgColor))
        } else {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    adapter.context,
                    ColorRes.D
                )
            )
        }

        // "game_detail" gives "<title> Details", for example "Chess Details". "game_lunch" and any
        // other action both give "Play <title>".
        when (gameItem.actionType) {
            "game_lunch" -> {
                binding.card.contentDescription = "Play ${gameItem.title}"
            }

            "game_detail" -> {
                binding.card.contentDescription = "${gameItem.title} Details"
            }

            else -> {
                binding.card.contentDescription = "Play ${gameItem.title}"
            }
        }

        // The listener captures the position given to bind, so it stays correct only until the
        // holder is rebound.
        binding.card.setOnClickListener { v ->
            onItemClick(
                position = position,
                view = v
            )
        }

    }

}
