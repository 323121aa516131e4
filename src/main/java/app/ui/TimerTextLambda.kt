/*
 * Timer tick callback for a tournament row. It stores in the shared flag whether the tick is in
 * its highlighted state (a null p3 counts as false) and shows the time text, colouring it orange
 * only in that state.
 */
package app.ui

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

class TimerTextLambda(
    private val flag: Ref.BooleanRef,
    private val binding: TournamentViewHolder4,
    private val host: TournamentStoryAdapter
) : Function3<Long?, String?, Boolean?, Unit> {
    override fun invoke(p1: Long?, p2: String?, p3: Boolean?) {
        flag.element = p3 == true
        if (p3 == true) {
            binding.timeText.setTextColor(
                ContextCompat.getColor(
                    host.context, R.color.orange_jio
                )
            )
            binding.timeText.setText(p2)
            // Only an exact match with this string disables the join button and turns it grey. Any
            // other text leaves the button as it is.
            if (p2 == "00h : 00m : 00s") {
                binding.joinButton.setEnabled(false)
                binding.joinButton.setBackgroundColor(
                    ContextCompat.getColor(
                        host.context, R.color.grey_jio
                    )
                )
            }
        } else {
            binding.timeText.setText(p2)
        }
    }
}
