/*
 * Three-argument timer callback for one game card. It records the join state in the adapter's
 * per-index list and writes the time text. For joined cards only, it also colors the timer and
 * dims and disables the card once the time reaches zero.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import kotlin.jvm.internal.Lambda

class CountdownUpdater4(
    private val timerText: TextView,
    private val viewModel: GameCardPagerAdapter,
    private val imageView: ImageView,
    private val container: LinearLayout,
    private val labelOne: TextView,
    private val labelTwo: TextView,
    private val labelThree: TextView,
    private val index: Int
) : Lambda<Unit>(3), Function3<Long?, String?, Boolean?, Unit> {
    override fun invoke(millisLeft: Long?, timeText: String?, isJoined: Boolean?) {
        // A null join flag leaves the stored state for this index unchanged; only a definite true
        // or false overwrites it.
        if (isJoined != null) {
            viewModel.joinStates[index] = isJoined
        }
        if (isJoined == true) {
            timerText.setTextColor(
                ContextCompat.getColor(
                    viewModel.context,
                    ColorRes.countdownActive
                )
            )
            timerText.text = timeText
            // This exact all-zero string marks expiry: the card drops to 30% opacity and its image
            // and container stop accepting input, and nothing in this callback turns them back on.
            if (timeText == "00h : 00m : 00s") {
                imageView.isEnabled = false
                container.isEnabled = false
                container.alpha = 0.3f
                imageView.alpha = 0.3f
                labelOne.alpha = 0.3f
                labelTwo.alpha = 0.3f
                labelThree.alpha = 0.3f
            }
        } else {
            // When the card is not joined or the state is unknown, the text is shown without
            // touching color, alpha or enabled state.
            timerText.text = timeText
        }
    }
}
