/*
 * Holds the first line index and scroll offset in snapshot int states, so composables reading them
 * follow changes. snapTo and onMeasured both go through updateScrollPosition, which keeps the
 * index and scrollAnimatable in step. onMeasured also records the first item's key for
 * findNearestItem.
 */
package s0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class LazyGridScrollState(
    initialFirstVisibleItemIndex: Int,
    initialFirstVisibleScrollOffset: Int
) {

    private val firstLineIndexState: MutableIntState = mutableIntStateOf(initialFirstVisibleItemIndex)
    private val scrollOffsetState: MutableIntState = mutableIntStateOf(initialFirstVisibleScrollOffset)

    private val scrollAnimatable = t0.b0_2(initialFirstVisibleItemIndex, 90, 200)

    var firstLineIndex: Int
        get() = firstLineIndexState.intValue
        private set(value) {
            firstLineIndexState.intValue = value
        }

    private var lastKnownFirstItemKey: Any? = null

    val scrollOffset: Int get() = scrollOffsetState.intValue

    private var hasLookaheadOccurred = false

    fun snapTo(index: Int, scrollOffset: Int) {
        updateScrollPosition(index, scrollOffset)
        // Clearing the key makes findNearestItem pass null until a later onMeasured records one.
        lastKnownFirstItemKey = null
    }

    fun onMeasured(result: w_2) {
        val firstVisibleItem = result.i()?.b()?.firstOrNull()
        lastKnownFirstItemKey = firstVisibleItem?.g()
        // Position updates wait for a result with a() above 0; after that the flag stays set and
        // every later result updates.
        if (hasLookaheadOccurred || result.a() > 0) {
            hasLookaheadOccurred = true
            // check throws IllegalStateException on a negative offset before the index or offset
            // changes.
            check(result.j() >= 0f) { "scrollOffset should be non-negative (${result.j()})" }
            updateScrollPosition(
                result.i()?.b()?.firstOrNull()?.getIndex() ?: 0,
                result.j()
            )
        }
    }

    fun updateScrollOffset(scrollOffset: Int) {
        check(scrollOffset >= 0f) { "scrollOffset should be non-negative ($scrollOffset)" }

        scrollOffsetState.intValue = scrollOffset
    }

    private fun updateScrollPosition(linesScrolled: Int, offset: Int) {
        // A negative index throws IllegalArgumentException.
        require(linesScrolled >= 0f) { "Index should be non-negative ($linesScrolled)" }
        this.firstLineIndex = linesScrolled

        scrollAnimatable.i(linesScrolled)

        scrollOffsetState.intValue = offset
    }

    fun findNearestItem(
        itemPastLines: n_2,
        fromIndex: Int
    ): Int {
        val new = t0.v_2.a(itemPastLines, lastKnownFirstItemKey, fromIndex)
        // Writes only a changed index and leaves scrollOffset untouched.
        if (fromIndex != new) {
            this.firstLineIndex = new
            scrollAnimatable.i(new)
        }
        return new
    }

    fun getScrollAnimatable() = scrollAnimatable
}
