/*
 * Exposes the grid state h0_2 through the t0.g_2 interface, mostly by forwarding calls. f and e
 * read the item list from state.o().c(). h estimates an offset for any index from the average line
 * size, which averageCellSize derives by grouping consecutive items with an equal key. The
 * state.z() flag picks y, height and row when true, and x, width and b() otherwise.
 */
package s0

import androidx.compose.foundation.gestures.ScrollScope

internal class LazyGridLayoutInfoAdapter(private val state: h0_2) : t0.g_2 {
    override fun a(): Int {
        return state.o().a()
    }

    override fun b(): Int = state.m()

    override fun c(): Int = state.l()

    override fun d(scope: ScrollScope, index: Int, offset: Int) {
        state.M(index, offset)
    }

    override suspend fun g(
        block: suspend ScrollScope.() -> Unit
    ) {
        state.scroll(block = block)
    }

    /**
     * Gives the last listed item's index, or 0 for an empty list.
     */
    override fun e(): Int = state.o().c().lastOrNull()?.getIndex() ?: 0

    override fun f(index: Int): Int {
        val item = state.o().c().firstOrNull { it.getIndex() == index }
        return if (item != null) {
            if (state.z()) item.c().y else item.c().x
        } else {
            0
        }
    }

    override fun h(index: Int, paddingBefore: Int): Float {
        val spanCount = state.y()
        val averageLineMainAxisSize = averageCellSize()

        val before = index < c()
        // Rounds the line count away from zero: with spanCount 3 and c() 10, index 16 gives (16 -
        // 10 + 2) / 3 = 2, and index 4 gives (4 - 10 - 2) / 3 = -2.
        val linesBeforeFirstVisibleItem =
            (index - c() + (spanCount - 1) * (if (before) -1 else 1)) / spanCount

        // Caps the padding share at one average line, so paddingBefore -30 with an average of 100
        // gives 30, which is then subtracted because the padding is negative.
        val maxVisibleLinesOffset = Math.min(
            Math.abs(paddingBefore),
            averageLineMainAxisSize,
        )

        val averageLinesOffset = (averageLineMainAxisSize * linesBeforeFirstVisibleItem).toFloat() +
                (if (paddingBefore < 0) -maxVisibleLinesOffset else maxVisibleLinesOffset)

        return averageLinesOffset - b()
    }

    fun averageCellSize(): Int = state.o().average(state.z())

    private fun u_2.average(isVertical: Boolean): Int {
        val items = this.c()
        val key: (Int) -> Int = { index ->
            if (isVertical) {
                items[index].row
            } else {
                items[index].b()
            }
        }
        var totalCellSize = 0
        var linesCount = 0
        var currentIndex = 0
        while (currentIndex < items.size) {
            val currentItemInLane = key(currentIndex)
            if (currentItemInLane == -1) {
                currentIndex++
                continue
            }
            // Find the biggest item in this lane.
            var biggestItemInLane = 0
            while (currentIndex < items.size && key(currentIndex) == currentItemInLane) {
                biggestItemInLane = Math.max(
                    biggestItemInLane,
                    if (isVertical) items[currentIndex].a().height else items[currentIndex].a().width
                )
                currentIndex++
            }

            totalCellSize += biggestItemInLane
            linesCount++
        }

        // Uses integer division before adding this.b(): keys 0, 0, 1 with heights 40, 60, 50 make
        // lines of 60 and 50, giving 110 / 2 = 55.
        return totalCellSize / linesCount + this.b()
    }
}
