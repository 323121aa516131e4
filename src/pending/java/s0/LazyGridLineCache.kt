package s0

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps one t0.h_2 per slot of a measured item and disposes the ones that are no longer used.
 */

internal class LazyGridLineCache (
    var scrollIndex: Int,
    var scrollOffset: Int,
) {
    var slots: Array<t0.h_2?> = m_2.a()
        private set

    /**
     * The slot array follows x.n(). Slots past it are disposed, then the array is resized.
     */
    fun updateSlots(x: x_2, scope: CoroutineScope) {
        // we dispose all the slots this item stops using
        for (i in x.n() until slots.size) {
            // They are disposed before copyOf can drop them, or they would never be released.
            slots[i]?.z()
        }
        // resize the storage to the item's slot count
        if (slots.size != x.n()) {
            // copyOf pads with null when the array grows.
            slots = slots.copyOf(x.n())
        }

        for (i in 0 until x.n()) {
            val key = x.m(i)
            val lineConfig = m_2.b(key)
            if (lineConfig == null) {
                // slot is not used anymore
                slots[i]?.z()
                slots[i] = null
            } else {
                // An existing slot is reused. A new one is made only for an index that had none.
                val slot = slots[i] ?: t0.h_2(scope).also {
                    slots[i] = it
                }
                slot.s(lineConfig.Q1())
                slot.w(lineConfig.R1())
            }
        }
    }
}
