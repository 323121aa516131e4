/*
 * Timer tick callback for a win row. It stores whether the timer is enabled in a shared boolean
 * reference, then updates the row's time text and icon color to match. When an enabled timer shows
 * exactly zero time, the action button is disabled, dimmed and hidden.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import kotlin.jvm.internal.Ref

internal class TimerUpdateAction(
    private val enabledRef: Ref.BooleanRef,
    private val views: WinRowViewHolder,
    private val context: Context
) : Function3<Long, String, Boolean?, Unit> {
    override fun invoke(elapsed: Long, format: String, enabled: Boolean?) {
        // A null enabled value counts as false, so the shared reference sees false.
        enabledRef.element = enabled == true
        if (enabled == true) {
            views.timeText.setTextColor(ContextCompat.getColor(context, ColorRes.timerActive))
            views.timeText.text = format
            views.timerIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.timerActive))
            // Only this exact formatted string hides the button; any other text leaves the button
            // unchanged.
            if (format == "00h : 00m : 00s") {
                views.actionButton.isEnabled = false
                views.actionButton.alpha = 0.3f
                views.actionButton.visibility = View.INVISIBLE
            }
        } else {
            // A disabled timer only greys the icon and updates the text; the text color stays as
            // it was.
            views.timerIcon.setColorFilter(ContextCompat.getColor(context, ColorRes.timerInactive))
            views.timeText.text = format
        }
    }
}
