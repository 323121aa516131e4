/*
 * Ties scrolling of the prize breakdown list to the owner's story progress. Dragging pauses
 * progress, and other scroll states resume it. Each scroll step dismisses any tooltip, and a
 * failure there is logged rather than thrown.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.util.MiniAppManager

 class PrizeBreakdownScrollListener(val owner: TournamentStoryAdapter) :
                 RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // State 1 is SCROLL_STATE_DRAGGING; settling and idle both resume.
            if (1 == newState) {
                owner.progressView.pause()
            } else {
                owner.progressView.resume()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                MiniAppManager().dismissTooltip()

            } catch (e: Exception) {
                MiniAppManager.utils.logMessage(
                        1, owner.tag, "exception prizeBreakDownView scrollListener: ${e.message.toString()}"
                )
            }
            // Only moves with both a horizontal and a vertical part pause here.
            if (dx != 0 && dy != 0) {
                owner.progressView.pause()
            }
        }
    }
