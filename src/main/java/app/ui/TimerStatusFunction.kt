/*
 * Timer tick callback for one tournament row. It records the item's active status in the adapter's
 * selectedItems map under the item id, then updates the timer text. An active timer that reaches
 * exactly zero dims and disables the row.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.ads.ColorRes

class TimerStatusFunction(
    val binding: TournamentViewHolder,
    val viewModel: SelectableItemAdapter,
    val item: ArenaItems
) :
    Function3<Long?, String?, Boolean?, Unit> {
    override fun invoke(millis: Long?, time: String?, status: Boolean?) {
        // A null status leaves the map entry unchanged but still updates the text below.
        if (status != null) {
            viewModel.selectedItems[item.id.toString()] = status
        }
        if (status == true) {
            binding.timerText.setTextColor(
                ContextCompat.getColor(
                    viewModel.context, ColorRes.timer_active
                )
            )
            binding.timerText.text = time

            // Matches only this exact formatted string. A different format never disables the row.
            if (time == "00h : 00m : 00s") {
                binding.image.isEnabled = false
                binding.statusLayout.isEnabled = false
                binding.statusLayout.alpha = 0.3f
                binding.image.alpha = 0.3f
                binding.winCount.alpha = 0.3f
                binding.subtitle.alpha = 0.3f
            }
        } else {
            // An inactive or null status updates the text but leaves the text color as it was.
            binding.timerText.text = time
        }
    }
}
