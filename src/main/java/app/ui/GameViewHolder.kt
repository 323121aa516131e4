package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes

/**
 * A challenge's game row in ChallengeAdapter. The row (item_arena) holds the same views as a
 * coupon challenge row, and binding shows the adapter's arena item at the position the way
 * ChallengeViewHolder shows it: completed or target, the game and coupon images, the sponsor and
 * description, and opening the game on a tap.
 */
class GameViewHolder(private val adapter: ChallengeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val rowHolder = ChallengeViewHolder(
        ChallengeCouponBinding(
            itemView as ConstraintLayout,
            itemView.findViewById<ImageView>(IdRes.coupon_image_first),
            itemView.findViewById<ImageView>(IdRes.coupon_image_second),
            itemView.findViewById<ImageView>(IdRes.coupon_image_third),
            itemView.findViewById<LinearLayout>(IdRes.coupon_text_layout),
            itemView.findViewById<TextView>(IdRes.coupon_text_first),
            itemView.findViewById<TextView>(IdRes.coupon_text_second),
            itemView.findViewById<TextView>(IdRes.coupon_text_third)
        ),
        adapter.context
    )

    fun bindPosition(position: Int) {
        @Suppress("UNCHECKED_CAST")
        val items = adapter.arenaItems?.map { it as ArenaItems? }?.toMutableList()
        rowHolder.bind(items, position)
    }
}
