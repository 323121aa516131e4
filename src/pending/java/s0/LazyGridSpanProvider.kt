/*
 * Produces an Int list for an available size and spacing. FixedCountSpans hands the size, its
 * count and the spacing to h_2.b and ignores density.
 */
package s0

import androidx.compose.ui.unit.Density

internal interface LazyGridSpanProvider {
    fun getSpans(density: Density, availableSize: Int, spacing: Int): List<Int>

    class FixedCountSpans(
        private val count: Int
    ) : LazyGridSpanProvider {
        init {
            // A count of zero or below throws IllegalArgumentException at construction.
            require(count > 0) { "Provided count $count should be larger than zero" }
        }

        override fun getSpans(density: Density, availableSize: Int, spacing: Int): List<Int> {
            return h_2.b(availableSize, count, spacing)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is FixedCountSpans)
                return false
            return (count == other.count)
        }

        override fun hashCode(): Int {
            // The negated count agrees with equals, which compares only count.
            return -count
        }
    }
}
