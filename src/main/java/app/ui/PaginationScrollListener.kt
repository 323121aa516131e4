/*
 * Asks PostScoreDialog to load more rows when the list comes to rest at its bottom.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val owner: PostScoreDialog) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // State 0 is idle. Loading is skipped when the item count equals rank or rank-1, so rank
        // 10 with 9 items stops and 8 items loads.
        if (!recyclerView.canScrollVertically(1) && newState == 0 && owner.canLoad && (owner.leaderboardItems == null || owner.leaderboardItems?.size != owner.rank) && (owner.leaderboardItems == null || owner.leaderboardItems?.size != owner.rank.minus(1))) {
            owner.submitIfNeeded()
        }
    }
}
