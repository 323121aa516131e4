/*
 * A countdown callback for one tournament card that stores each tournament's started state in a
 * shared map keyed by tournament id. It also updates the timer text and disables the action once a
 * started timer shows zero.
 */
package app.ui

import android.content.Context
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import java.util.LinkedHashMap

class CountdownUpdater2(private val binding: TournamentViewHolder2, private val context: Context, private val timers: LinkedHashMap<String, Boolean>, private val item: TournamentsItem): (Long, String, Boolean?) -> Unit {
    override fun invoke(totalMillis: Long, text: String, hasStarted: Boolean?) {
        // A null hasStarted leaves the stored state unchanged; any non-null value overwrites this
        // tournament's entry.
        when (hasStarted != null) {
            true -> timers[item.tournamentId.toString()] = hasStarted
            false -> {}
        }

        // Null counts as not started, so only the text changes and the colour is not set.
        when (hasStarted == true) {
            true -> {
                binding.binding.timerText.setTextColor(
                    ContextCompat.getColor(context, ColorRes.timerActive)
                )
                binding.binding.timerText.text = text

                // Only this exact zero text disables the layout and button and greys the button;
                // nothing here enables them again.
                if (text == "00h : 00m : 00s") {
                    binding.binding.actionLayout.isEnabled = false
                    binding.binding.actionButton.isEnabled = false
                    binding.binding.actionButton.setBackgroundColor(
                        ContextCompat.getColor(context, ColorRes.disabledButton)
                    )
                }
            }

            false -> {
                binding.binding.timerText.text = text
            }
        }
    }
}
