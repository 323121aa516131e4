/*
 * Passes a non-empty id on to the wrapped callback under a fixed label; empty ids are ignored.
 */
package app.util

class ArenaGamePlayCgidCallback(
    private val callback: (String, String) -> Unit
) : (String) -> Unit {
    override fun invoke(id: String) {
        if (id.isNotEmpty()) {
            callback.invoke("markArenaTournamentGamePlay cgid", id)
        }
    }
}
