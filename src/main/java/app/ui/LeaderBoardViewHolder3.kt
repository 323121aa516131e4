/*
 * Holds the views of one leaderboard row and fills them from a LeaderBoardItem. The background
 * colour comes from the row index, followed by rank, score and player name. Then either the crowns
 * area or the coupon area is shown, depending on the prize list. When z is true, both prize areas
 * are hidden. A coupon prize makes the avatar show a tooltip built from the first prize entry.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.MiniAppManager

class LeaderBoardViewHolder3(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is looked up once per holder. The row layout must contain every one of these ids,
     * or initialising the non-null property fails.
     */
    val rankView: TextView = itemView.findViewById(R.id.tv_rank_num)
    val nameView: TextView = itemView.findViewById(R.id.tv_winner_name)
    val scoreView: TextView = itemView.findViewById(R.id.tv_rank_score)
    val crownsView: TextView = itemView.findViewById(R.id.tv_crowns)
    val avatarView: ImageView = itemView.findViewById(R.id.iv_arena_rank_avatar)
    val crownsLayout: LinearLayout = itemView.findViewById(R.id.ll_crowns)
    val couponLayout: LinearLayout = itemView.findViewById(R.id.ll_brand_coupon)

    fun bind(
        leaderBoardItem: LeaderBoardItem,
        mContext: Context,
        i: Int,
        z: Boolean
    ) {
        // The colour string comes from the helper for index i and must be in a format
        // Color.parseColor accepts; otherwise it throws IllegalArgumentException.
        itemView.setBackgroundColor(Color.parseColor(MiniAppManager.utils.getRowBackgroundColor(i)))
        rankView.setText(leaderBoardItem.rank.toString())
        scoreView.setText(leaderBoardItem.score.toString())
        nameView.setText(leaderBoardItem.player.toString())
        if (z) {
            crownsLayout.setVisibility(View.GONE)
            couponLayout.setVisibility(View.GONE)
            return
        }
        val prize = leaderBoardItem.prize
        if (prize != null) {
            // Prizes are scanned in order. A coupon entry switches to the coupon view and ends
            // bind at once. A Crowns entry shows its value, but the loop keeps going, so a later
            // Crowns entry overwrites the count and a later coupon entry still wins. Entries of
            // any other type, and null entries, change nothing.
            for (prize2 in prize) {
                if (false == (prize2?.currencyType == "CouponCDS")) {
                    if ((if ((prize2 != null) == true) prize2.currencyType else null) == "Crowns") {
                        crownsLayout.setVisibility(View.VISIBLE)
                        couponLayout.setVisibility(View.GONE)
                        // The count comes from the crowns prize entry, and a null value shows as 0.
                        crownsView.setText(((prize2?.value) ?: 0).toString())
                    }
                } else {
                    crownsLayout.setVisibility(View.GONE)
                    couponLayout.setVisibility(View.VISIBLE)
                    avatarView.setOnClickListener { view: View? ->
                        showCouponDialog(
                            mContext,
                            this,
                            leaderBoardItem,
                            view
                        )
                    }
                    return
                }
            }
            // Reached only after scanning a non-null list, so the null-list handling below is
            // skipped.
            return
        }
        // Reached only when prize is null. The crowns row is hidden.
        crownsLayout.setVisibility(View.GONE)
        // INVISIBLE, unlike GONE, keeps the coupon area's space in the row layout.
        couponLayout.setVisibility(View.INVISIBLE)
    }

    companion object {
        private fun showCouponDialog(
            mContext: Context,
            leaderBoardViewHolder3: LeaderBoardViewHolder3,
            leaderBoardItem: LeaderBoardItem,
            view: View?
        ) {
            // The message is the description, then " @", then the sponsor, both read from the
            // first prize entry. For example, "10% off" and "Shop" give "10% off @Shop".
            MiniAppManager().setTooltipMessage(
                mContext,
                anchorView = leaderBoardViewHolder3.avatarView,
                message = leaderBoardItem.prize?.get(0)?.currencyMetadata?.description + " @" + leaderBoardItem.prize?.get(
                    0
                )?.currencyMetadata?.sponsorer
            )
        }
    }
}
