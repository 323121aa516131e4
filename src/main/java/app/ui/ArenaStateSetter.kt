/*
 * A function object that stores the given slider item, null included, as the fragment's header
 * data.
 */
package app.ui

internal class ArenaStateSetter(
    internal val holder: CategoryListFragment
) : (SliderItem?) -> Unit {
    override fun invoke(header: SliderItem?) {
        holder.headerData = header
    }
}
