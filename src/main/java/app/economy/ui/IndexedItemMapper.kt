package app.economy.ui

class IndexedItemMapper_PlanCardItem(
    contentTypeMapper: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {

    val contentType: (Any?) -> Any? = contentTypeMapper

    override fun invoke(index: Int): Any? {
        // index must lie within items; an out-of-range value throws IndexOutOfBoundsException.
        return contentType.invoke(items[index])
    }

}

/** The name the lazy-list builders (LazyListContentBuilder) use for this mapper. */
typealias IndexedItemMapper = IndexedItemMapper_PlanCardItem
