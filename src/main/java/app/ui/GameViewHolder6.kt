package app.ui

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Per-tile ViewHolder for [GameIconAdapter].
 *
 * Binds a single [OptimizedDetailsItem]:
 *  - stroked position number and plain position title,
 *  - [badge] shown when the game is flagged payable or has
 *    subscriptions,
 *  - thumbnail loaded via Glide with an accessibility content
 *    description derived from the [OptimizedDetailsItem.actionType].
 *
 * The static [onItemClick] helper forwards the tap to
 * [ItemClickRouter.handleItemClick].
 */
class GameViewHolder6(
    val adapter: GameIconAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun onItemClick(adapter: GameIconAdapter, position: Int, view: View?) {
            val tag = ItemClickRouter.TAG
            ItemClickRouter.handleItemClick(
                adapter.prefs,
                adapter.context,
                adapter.mainObject,
                position,
                false
            )
        }
    }

    val thumbnail: ImageView = itemView.findViewById<ImageView>(IdRes.icon)
    val titleLabel: TextView = itemView.findViewById<TextView>(IdRes.titleLabel)
    val numberLabel: TextView = itemView.findViewById<TextView>(IdRes.numberLabel)
    val badge: ImageView = itemView.findViewById<ImageView>(IdRes.premiumBadge)

    /**
     * The paint style and badge visibility are set on every bind because holders are recycled and
     * keep their previous state. The click listener captures this bind's position.
     */
    fun bind(position: Int) {
        // 🔹 Outline the number using a stroke
        numberLabel.paint.strokeWidth = 5f
        numberLabel.paint.style = Paint.Style.STROKE
        // Labels are 1-based, so position 0 shows "1".
        numberLabel.text = "${position + 1}"
        titleLabel.text = "${position + 1}"

        // position must index optimizedDetails. An element that is not an OptimizedDetailsItem
        // throws ClassCastException here.
        val item = adapter.mainObject.details[position] as OptimizedDetailsItem

        // ✅ Show premium badge if payable or has subscriptions
        val isPayable = when (val p = item.isPayable) {
            is Boolean -> p
            is Int     -> p == 1
            else       -> false
        }
        // isPayable may be a Boolean or an Int, where 1 means payable. Any other type, including
        // null, counts as not payable. A non-empty subscriptions list alone also shows the badge.
        if (isPayable || item.subscriptions.isNullOrEmpty().not()) {
            badge.visibility = View.VISIBLE
        }else{
            badge.visibility = View.GONE
        }

        // ✅ Load game icon
        val request = Glide.with(adapter.context).load(item.image)
        val sizedRequest = ImageLoadUtils.apply(80, RequestOptions(), request)
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()),
            ColorRes.placeholder,
            sizedRequest
        ).into(thumbnail)

        // ♿ Accessibility
        thumbnail.contentDescription = when (item.actionType) {
            "game_lunch"  -> "Play ${item.title}"
            "game_detail" -> "${item.title} Details"
            else          -> "Play ${item.title}"
        }

        // 🔗 Click listener
        thumbnail.setOnClickListener { view -> onItemClick(adapter, position, view)
        }
    }
}
