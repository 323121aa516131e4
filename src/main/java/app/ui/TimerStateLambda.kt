/*
 * Receives countdown updates for the item at position, records each non-null finished flag in
 * selectionMap under that position, and writes the text into priceText. Once finished, the text
 * takes the highlight color. Only when the text reads exactly "00h : 00m : 00s" are the thumbnail
 * and content disabled and faded to 30% opacity.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.ads.ColorRes

/** Shows the countdown text of an item and greys the item out once the countdown reaches zero. */
class TimerStateLambda(
    private val views: ArenaCardViewHolder,
    private val arenaAdapterHolder: MainItemAdapter4,
    val position: Int
) : (Long?, String?, Boolean?) -> Unit {
        override fun invoke(
            total: Long?,
            text: String?,
            isFinished: Boolean?
        ){
            // A null flag leaves any earlier entry for this position unchanged.
            isFinished?.let { arenaAdapterHolder.selectionMap[position] = it }
            if (isFinished == true) {
                views.priceText.setTextColor(ContextCompat.getColor(arenaAdapterHolder.context, ColorRes.highlightColor))
                views.priceText.text = text
                if (text == "00h : 00m : 00s"){
                    views.thumbnail.isEnabled = false
                    views.contentLayout.isEnabled = false
                    views.contentLayout.alpha = 0.3f
                    views.thumbnail.alpha = 0.3f
                    views.titleText.alpha = 0.3f
                    views.dateText.alpha = 0.3f
                }
            } else {
                views.priceText.text = text
            }
        }
}
