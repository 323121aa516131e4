package app.ui

import androidx.core.content.ContextCompat
import app.ads.ColorRes
import kotlin.jvm.internal.Ref

/**
 * Ticker callback for one tournament story card, as TimerUpdateAction is for a tournament row: it keeps the ticker's
 * flag in the card's ref (read again by the join button) and shows the countdown in the card's time text.
 */
internal class CountdownTickListener(
    private val flagRef: Ref.BooleanRef,
    private val holder: TournamentViewHolder4,
    private val adapter: TournamentStoryAdapter
) : (Long, String, Boolean) -> Unit {
    override fun invoke(remaining: Long, countdown: String, flag: Boolean) {
        flagRef.element = flag
        holder.timeText.setTextColor(
            ContextCompat.getColor(adapter.context, if (flag) ColorRes.timerActive else ColorRes.timerInactive)
        )
        holder.timeText.text = countdown
    }
}
