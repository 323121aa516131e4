/*
 * Binds one grid entry from adapter.mainObject.details at the given position. It shows a badge for
 * payable or subscribed items and loads the image through Glide with rounded corners and a
 * placeholder color. It also sets an accessibility label from the action type and sends clicks to
 * ItemClickRouter.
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

class GameViewHolder13(
    val adapter: TemplateAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val gameImage: ImageView = itemView.findViewById(IdRes.gameImage)
    val badgeView: ImageView = itemView.findViewById(IdRes.badgeImage)
    val viewModel: AppTracker = AppTracker.Companion.getInstance(adapter.context)

    fun bind(position: Int) {
        // The cast throws if the entry at this position is not an OptimizedDetailsItem.
        val item = adapter.mainObject.details[position] as OptimizedDetailsItem

        // Payable items always show the badge; otherwise it depends on subscriptions
        val payable = item.isPayable
        // Example: an isPayable of 1 or true shows the badge (0 is View.VISIBLE). A value of 0,
        // false or any other type falls through to the subscriptions check, where a null or empty
        // string hides the badge (8 is View.GONE).
        val isPayable: Boolean? = when (payable) {
            is Boolean -> payable
            is Int -> payable == 1
            else -> null
        }
        if (isPayable == true) {
            badgeView.visibility = 0
        } else {
            val subs = item.subscriptions
            if (subs == null || subs.length == 0) {
                badgeView.visibility = 8
            } else {
                badgeView.visibility = 0
            }
        }

        val requestBuilder: RequestBuilder<Drawable> = Glide.with(adapter.context).load(item.image)
        val glideOptions = ImageLoadUtils.applyRequestOption(80, RequestOptions(), requestBuilder)
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()),
            ColorRes.imagePlaceholder,
            glideOptions
        ).into(gameImage)

        val s = item.actionType
        when (s) {
            "game_lunch" -> gameImage.contentDescription = "Play ${item.title}"
            "game_detail" -> gameImage.contentDescription = "${item.title} Details"
            else -> gameImage.contentDescription = "Play ${item.title}"
        }

        // The listener keeps the position passed to bind, so it routes the item this holder was
        // last bound to.
        gameImage.setOnClickListener {
            ItemClickRouter.handleItemClick(viewModel, adapter.context, adapter.mainObject, position, false)
        }
    }
}
