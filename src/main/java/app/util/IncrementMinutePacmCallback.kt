/*
 * Hands non-empty ids to the wrapped callback with a fixed per-minute label and ignores empty
 * ones.
 */
package app.util

class IncrementMinutePacmCallback(private val callback: (String, String) -> Unit) :
    (String) -> Unit {
    override fun invoke(id: String) {
        if (id.isNotEmpty()) {
            callback.invoke("markArenaTournamentGamePlayIncrementMinute pacm", id)
        }
    }
}
