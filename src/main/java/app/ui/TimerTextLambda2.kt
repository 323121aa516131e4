/*
 * Receives countdown updates for one tournament item, records each non-null finished flag in the
 * adapter's cache, and writes the text into startsInText. Once finished, the text takes the
 * highlight color. Only when it reads exactly "00h : 00m : 00s" are the thumbnail and join button
 * disabled and the card's parts faded to 30% opacity.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.ads.ColorRes

/** Shows the countdown text of an item and greys the item out once the countdown reaches zero. */
internal class TimerTextLambda2(
    private val views: TournamentViewHolder6,
    private val holder: ArenaAdapter,
    private val item: ArenaItems
) : (Long?, String?, Boolean?) -> Unit {
        override fun invoke(
            total: Long?,
            text: String?,
            isFinished: Boolean?
        ){
            // Keyed by the id's string form, so id 42 is stored under "42"; a null flag leaves any
            // earlier entry unchanged.
            isFinished?.let { holder.cache[item.id.toString()] = it }
            if (isFinished == true) {
                views.startsInText.setTextColor(ContextCompat.getColor(holder.context, ColorRes.highlightColor))
                views.startsInText.text = text
                if (text == "00h : 00m : 00s"){
                    views.thumbnail.isEnabled = false
                    views.joinLayout.isEnabled = false
                    views.joinLayout.alpha = 0.3f
                    views.thumbnail.alpha = 0.3f
                    views.winsText.alpha = 0.3f
                    views.participantsText.alpha = 0.3f
                    views.winLabel.alpha = 0.3f
                }
            } else {
                views.startsInText.text = text
            }
        }

}
