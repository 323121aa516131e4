/*
 * Updates one list item's countdown display. It is created per item and handed to startTicker by
 * ListItemViewHolder. It stores the finish flag in the adapter's selections at its index and
 * styles the rank text.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.ads.ColorRes

class CountdownCallback(
    val holder: ListItemViewHolder,
    val adapter: GridItemAdapter,
    val index: Int
) : (Long?, String?, Boolean?) -> Unit {
    override fun invoke(finish: Long?, countdown: String?, fromFinish: Boolean?) {
        if (fromFinish != null) {
            adapter.selections[index] = fromFinish
        }
        if (fromFinish == true) {
            holder.rankText.setTextColor(ContextCompat.getColor(adapter.context, ColorRes.countdownActive))
            holder.rankText.text = countdown
            // Only this exact string counts as expired. It then disables the avatar and card and
            // dims five views to 30% opacity.
            if (countdown == "00h : 00m : 00s") {
                holder.avatar.isEnabled = false
                holder.cardLayout.isEnabled = false
                holder.cardLayout.alpha = 0.3f
                holder.avatar.alpha = 0.3f
                holder.nameText.alpha = 0.3f
                holder.scoreText.alpha = 0.3f
                holder.cardText.alpha = 0.3f
            }
        } else {
            holder.rankText.text = countdown
        }
    }
}
