/*
 * Binds one leaderboard entry into a row that has two layouts: a highlighted summary used when the
 * entry's rank equals the player's own rank, and a plain result row otherwise. Each layout shows
 * rank, score and player, then walks the prizes to choose between a crowns display and a coupon
 * display, whose description and sponsor appear through MiniAppManager tooltips.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.util.MiniAppManager

class ResultViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
    /**
     * All child views are looked up once when the holder is created, so bind only changes content
     * and visibility.
     */
    val leftTitle:TextView = itemView.findViewById(IdRes.leftTitle)
    val leftSubtitle:TextView = itemView.findViewById(IdRes.leftSubtitle)
    val leftValue:TextView = itemView.findViewById(IdRes.leftValue)
    val rightValue:TextView = itemView.findViewById(IdRes.rightValue)
    val statusText:TextView = itemView.findViewById(IdRes.statusText)
    val leftIcon: ImageView = itemView.findViewById(IdRes.leftIcon)
    val leftCrownsRow: LinearLayout = itemView.findViewById(IdRes.leftCrownsRow)
    val leftCouponRow: LinearLayout = itemView.findViewById(IdRes.leftCouponRow)
    val resultRow: LinearLayout = itemView.findViewById(IdRes.resultRow)
    val summaryLayout: RelativeLayout = itemView.findViewById(IdRes.summaryLayout)
    val summaryTitle:TextView = itemView.findViewById(IdRes.summaryTitle)
    val summarySubtitle:TextView = itemView.findViewById(IdRes.summarySubtitle)
    val summaryValue:TextView = itemView.findViewById(IdRes.summaryValue)
    val summaryCrowns:TextView = itemView.findViewById(IdRes.summaryCrowns)
    val couponIcon: ImageView = itemView.findViewById(IdRes.couponIcon)
    val couponRow: LinearLayout = itemView.findViewById(IdRes.couponRow)
    val couponInfoRow: LinearLayout = itemView.findViewById(IdRes.couponInfoRow)

    private fun onCouponClick(mContext: Context, resultViewHolder: ResultViewHolder, leaderBoardItem: LeaderBoardItem?, it: View?) {
        // The tooltip text always comes from the first prize, joined as description, " @",
        // sponsorer, regardless of which prize matched.
        MiniAppManager().setTooltipMessage(mContext,0,resultViewHolder.couponIcon,leaderBoardItem?.prize?.get(0)?.currencyMetadata?.description+" @"+leaderBoardItem?.prize?.get(0)?.currencyMetadata?.sponsorer,false)
    }

    fun bind(item: LeaderBoardItem?, mContext: Context, selfResult: SelfResult?) {
        // Kotlin == on the two nullable ranks is also true when both are null, so a missing
        // selfResult together with a rank-less item selects the summary layout.
        if(selfResult?.rank==item?.rank){
            resultRow.visibility= View.GONE
            summaryLayout.visibility=View.VISIBLE
            summaryTitle.text=item?.rank.toString()
            summaryValue.text=item?.score.toString()
            summarySubtitle.text=item?.player.toString()
            // The return inside forEach exits bind itself, so the first CouponCDS prize ends the
            // loop. A Crowns prize does not stop the loop, so a later coupon still overrides it. A
            // null or other currency type matches neither branch and leaves visibility unchanged.
            item?.prize?.forEach {
                if(it?.currencyType.equals("CouponCDS")) {
                    couponRow.visibility = View.GONE
                    couponInfoRow.visibility = View.VISIBLE
                    statusText.visibility=View.GONE
                    couponIcon.setOnClickListener {
                        onCouponClick(mContext, this, item, it)
                    }
                    return
                }else if (it?.currencyType.equals("Crowns")) {
                    couponRow.visibility = View.VISIBLE
                    couponInfoRow.visibility = View.GONE
                    statusText.visibility=View.GONE
                    // The crowns count is read from the first prize, not the one that matched. For
                    // example, prizes [Crowns 50, Crowns 20] show 50, and a null value shows 0.
                    summaryCrowns.text=(item?.prize?.get(0)?.value ?: 0).toString()
                }
            }
        }else {
            resultRow.visibility = View.VISIBLE
            summaryLayout.visibility = View.GONE
            leftTitle.text = item?.rank.toString()
            leftValue.text = item?.score.toString()
            leftSubtitle.text = item?.player.toString()
            item?.prize?.forEach {
                if (it?.currencyType.equals("CouponCDS")) {
                    leftCrownsRow.visibility = View.GONE
                    leftCouponRow.visibility = View.VISIBLE
                    // Unlike the summary layout, this layout attaches the tooltip during bind
                    // rather than on a click.
                    MiniAppManager().setTooltipMessage(
                        mContext,
                        0,
                        leftIcon,
                        item.prize[0]?.currencyMetadata?.description + " @" + item.prize[0]?.currencyMetadata?.sponsorer,
                        false
                    )
                    return
                } else if(it?.currencyType.equals("Crowns")) {
                    leftCrownsRow.visibility = View.VISIBLE
                    leftCouponRow.visibility = View.GONE
                    rightValue.text = (item?.prize?.get( 0)?.value ?: 0).toString()
                }
            }
        }
    }
}
