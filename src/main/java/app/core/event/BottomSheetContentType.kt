package app.core.event

/** A request for an immediate in-app meta sync; its bundle carries the user's uid and identities. */
class BottomSheetContentType(val bundle: ContentBundle?) {
    override fun toString(): String = "BottomSheetContentType(bundle=$bundle)"
}

/** Named values of a [BottomSheetContentType]. */
class ContentBundle(private val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as? String

    @Suppress("UNCHECKED_CAST")
    fun getMap(key: String): Map<String, String>? = values[key] as? Map<String, String>

    override fun toString(): String = values.toString()
}
