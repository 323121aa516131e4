/*
 * Binds one game tile from the adapter's main object: it picks primary or secondary image and card
 * views by view type, decides the payable badge, and loads the rounded image with a placeholder.
 * It also sets the spoken label and sends taps to ItemClickRouter with the tracker, context, main
 * object and position.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GameItemViewHolder3(val adapter: MainItemAdapter3, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Tracker handed to ItemClickRouter on each tap.
     */
    val viewModel: AppTracker = AppTracker.getInstance(adapter.context)
    companion object {
         fun onItemClick(holder: GameItemViewHolder3, adapter: MainItemAdapter3, i: Int, view: View) {
            val tag = BaseItemViewHolder.TAG
            // Passes false as the router's last argument.
            ItemClickRouter.handleItemClick(holder.viewModel, adapter.context, adapter.mainObject, i, false)
        }
    }
    fun bind(position: Int, viewType: Int) {
        // View type 25 selects the primary ids; MainItemAdapter3 always passes 25.
        val gameView: ImageView = if (viewType == 25) itemView.findViewById(IdRes.primaryGameImage) else itemView.findViewById(IdRes.secondaryGameImage)
        val card: CardView = if (viewType == 25) itemView.findViewById(IdRes.primaryCard) else itemView.findViewById(IdRes.secondaryCard)
        val payableBadge = itemView.findViewById<ImageView>(IdRes.payableBadge)
        val item = adapter.mainObject.details[position]


        // The payable flag arrives either as a Boolean or as 0/1.
        val payable = item.isPayable
        // Any other type, including null, maps to null and falls through to the subscriptions
        // check below.
        val showBadge: Boolean? = when (payable) {
            is Boolean -> payable
            is Int -> payable == 1
            else -> null
        }

        if (showBadge == true) {
            payableBadge.setVisibility(View.VISIBLE)
        } else {
            // Without a true payable flag, the badge still shows when subscriptions is non-empty;
            // e.g. payable 0 with subscriptions "x" shows it.
            val subs = item.subscriptions
            if (subs == null || subs.length == 0) {
                payableBadge.setVisibility(View.GONE)
            } else {
                payableBadge.setVisibility(View.VISIBLE)
            }
        }

        card.setVisibility(
            View.VISIBLE
        )


        val request = Glide.with(adapter.context).load(item.image)
        // Applies quality 80 to the request before the rounded-corner (4) and placeholder options
        // are added.
        val transformedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), request)
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()), ColorRes.imagePlaceholder, transformedRequest)
            .into(gameView)


        val actionType = item.actionType

        // Only "game_detail" gets the "Details" label; "game_lunch" and every other action read
        // "Play …".
        if (actionType == "game_lunch") {
            gameView.contentDescription = "Play ${item.title}"
        } else if (actionType == "game_detail") {
            gameView.contentDescription = "${item.title} Details"
        } else {
            gameView.contentDescription = "Play ${item.title}"
        }

        // The position captured at bind time is what the router receives.
        gameView.setOnClickListener { view: View ->
            onItemClick(this, adapter, position, view)
        }
    }
}
