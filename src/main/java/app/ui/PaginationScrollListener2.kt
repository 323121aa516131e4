package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that loads more winners when the list is scrolled to the bottom.
 * Only fires when [WinnersFragment.loadPending] is true and the list size is neither
 * [WinnersFragment.selfRank] nor one less.
 */
class PaginationScrollListener2(
    private val paginator: WinnersFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Loads only at the bottom, when idle (state 0) and while loadPending is true. A null
        // winners list passes the size checks. Example: with selfRank 20, sizes 19 and 20 block
        // loading.
        if (!recyclerView.canScrollVertically(1) && newState == 0 && paginator.loadPending && (paginator.winners == null || paginator.winners!!.size != paginator.selfRank) && (paginator.winners == null || paginator.winners!!.size != paginator.selfRank - 1)) {
            paginator.loadWinners()
        }
    }
}
