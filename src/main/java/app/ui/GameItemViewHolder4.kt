/*
 * Binds one game tile in a RecyclerView list. It takes the details entry at the bound position
 * from the adapter's main object and shows a badge for paid or subscription items. It loads the
 * image through Glide with rounded corners and a fallback color, and sends taps to
 * ItemClickRouter. The tracker is fetched once per holder from the adapter's context.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.ads.ColorRes
import app.ads.IdRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import com.bumptech.glide.request.RequestOptions

class GameItemViewHolder4(
    private val adapter: ItemListAdapter4,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val gameImage: ImageView = itemView.findViewById(IdRes.gameImage)
    private val badgeView: ImageView = itemView.findViewById(IdRes.badgeIcon)
    private val viewModel: AppTracker = AppTracker.getInstance(adapter.context)

    fun bind(position: Int) {
        // The cast throws ClassCastException if the entry at this position is not an
        // OptimizedDetailsItem.
        val optimizedDetailsItem = adapter.mainObject.details[position] as OptimizedDetailsItem

        // Show/hide badge based on paid status
        val isPaid = when (val paid = optimizedDetailsItem.isPayable) {
            is Boolean -> paid
            is Int -> paid == 1
            else -> false
        }
        if (isPaid) {
            badgeView.visibility = View.VISIBLE
        } else {
            // An unpaid item still gets the badge when its subscriptions list is non-empty; a null
            // list counts as none.
            val hasSubscription = optimizedDetailsItem.subscriptions?.isNotEmpty() ?: false
            badgeView.visibility = if (hasSubscription) View.VISIBLE else View.GONE
        }

        // Load game image
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(adapter.context).load(optimizedDetailsItem.image)
        val request = ImageLoadUtils.applyRequestOption(80, RequestOptions(), requestBuilder)
        val options = RoundedCornersHelper.roundedCorners(4, RequestOptions())

        ImageLoadUtils.applyWithFallback(options, ColorRes.defaultImage, request).into(gameImage)

        // Set content description based on action type
        when (optimizedDetailsItem.actionType) {
            "game_lunch" -> gameImage.contentDescription = "Play ${optimizedDetailsItem.title}"

            "game_detail" -> gameImage.contentDescription = "${optimizedDetailsItem.title} Details"

            else -> gameImage.contentDescription = "Play ${optimizedDetailsItem.title}"
        }



        // The click passes the position captured at bind time, together with false, to the router.
        gameImage.setOnClickListener { view ->
            ItemClickRouter.handleItemClick(viewModel, adapter.context, adapter.mainObject, position, false)
        }
    }
}
