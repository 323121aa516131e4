package app.economy.ui

class IndexedItemMapper_PlanCardItem(
    contentTypeMapper: ContentTypeMapper,
    val items: List<*>
) : kotlin.jvm.functions.Function1<Int, Any?> {

    val contentType: (Any?) -> Any? = contentTypeMapper

    override fun invoke(index: Int): Any? {
        // index must lie within items; an out-of-range value throws IndexOutOfBoundsException.
        return contentType.invoke(items[index])
    }

}
