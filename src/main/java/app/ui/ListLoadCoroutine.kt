/*
 * Runs the home fragment's optimiseResponse over a stored response list when load is awaited from
 * a coroutine.
 */
package app.ui

class ListLoadCoroutine(
    val service: JioGamesHomeFragment,
    val originalResponseObject: List<Any?>
) {
    suspend fun load(): Any? {
        return service.optimiseResponse(originalResponseObject as List<HomeResponseItem?>)
    }
}
