package app.ui

/**
 * Passes the results stored under key -99 of a response map to the callback.
 */
class MapValueLambda(private val callback: (Any?) -> Unit) : (Map<Int, *>) -> Unit {
    override fun invoke(value: Map<Int, *>) {

        // The cast is nullable, so a missing key gives null. A value of another type throws.
        val unwrap = value.get(-99) as CategoryListResponse?
        callback.invoke(unwrap?.results)
    }

}
