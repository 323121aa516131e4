/*
 * Timer tick callback for one arena item card. On each tick it records the item's completion flag
 * in the host adapter's tournamentJoinStatusList under the item id and writes the formatted time.
 * When the flag is true it also colors the timer, and at a zero reading it disables and fades the
 * card.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.ColorRes

class CountdownTextUpdater(
    private val timerText: TextView,
    private val hostAdapter: TournamentCardAdapter,
    private val leftIcon: ImageView,
    private val container: LinearLayout,
    private val label1: TextView,
    private val label2: TextView,
    private val label3: TextView,
    private val item: ArenaItems,
) :
    Function3<Long, String, Boolean?, Unit> {

    override fun invoke(millis: Long, timeFormatted: String, isCompleted: Boolean?) {
        // A null flag leaves any earlier stored status for this item unchanged.
        if (isCompleted != null)
            hostAdapter.tournamentJoinStatusList.put(item.id.toString(), isCompleted)

        if (isCompleted == true) {
            timerText.setTextColor(ContextCompat.getColor(hostAdapter.context, ColorRes.timerActive))
            timerText.text = timeFormatted
            // Only this exact string counts as zero, so a reading in any other format keeps the
            // card enabled.
            if (timeFormatted == "00h : 00m : 00s") {
                leftIcon.isEnabled = false
                container.isEnabled = false
                container.alpha = 0.3F
                leftIcon.alpha = 0.3F
                label1.alpha = 0.3F
                label2.alpha = 0.3F
                label3.alpha = 0.3F
            }
        } else {
            timerText.setText(timeFormatted)
        }
    }
}
