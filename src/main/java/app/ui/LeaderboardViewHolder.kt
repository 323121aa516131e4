/*
 * Binds one leaderboard entry to a row: it shows a paid badge, loads the rounded item image with a
 * placeholder, sets an accessibility label and routes taps through ItemClickRouter, reading every
 * value from the adapter's shared mainObject by position.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LeaderboardViewHolder(private val adapter: MainResponseAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val iconView: ImageView = itemView.findViewById<ImageView>(IdRes.itemImage)
    private val tracker: AppTracker = AppTracker.getInstance(adapter.context)

    fun bind(i: Int) {
        // The cast throws if the entry at i is not an OptimizedDetailsItem, and i must be a valid
        // index into details.
        val item = adapter.mainObject.details[i] as OptimizedDetailsItem
        val paidIcon = itemView.findViewById<ImageView>(IdRes.paidIcon)

        // isPayable may arrive as a Boolean or as an Int, where only 1 means payable; any other
        // type yields null.
        val payable: Boolean? = when (val p = (item.isPayable)) {
            is Boolean -> p
            is Int -> p == 1
            else -> null
        }

        if (payable == true) {
            paidIcon.visibility = View.VISIBLE
        } else {
            // When not payable (false or null), the badge still shows if the item has at least one
            // subscription.
            if (item.subscriptions.isNullOrEmpty()) {
                paidIcon.visibility = View.GONE
            } else {
                paidIcon.visibility = View.VISIBLE
            }
        }

        val requestOptions = RequestOptions()
        val requestBuilder = ImageLoadUtils.applyRequestOption(
            80, requestOptions, Glide.with(adapter.context).load(item.image)
        )
        ImageLoadUtils.applyOptions(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()), ColorRes.placeholder, requestBuilder
        ).into(iconView)

        // Only game_detail gets the Details label; game_lunch and every other action type read
        // Play plus the title.
        if (item.actionType == "game_lunch") iconView.contentDescription = "Play ${item.title}"
        else if (item.actionType == "game_detail") iconView.contentDescription =
            item.title + " Details"
        else iconView.contentDescription = "Play ${item.title}"

        // The listener keeps the i from this bind, so the tap routes using the position the row
        // was last bound to.
        iconView.setOnClickListener {
            ItemClickRouter.handleItemClick(
                tracker, this.adapter.context, this.adapter.mainObject, i, false
            )
        }
    }
}
