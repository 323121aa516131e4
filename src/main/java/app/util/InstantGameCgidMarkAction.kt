/*
 * Sends a non-empty cgid under the markInstantGamePlay cgid label; empty input is ignored.
 */
package app.util

internal class InstantGameCgidMarkAction(private val send: (String, String) -> Unit) : (String) -> Unit {
    override fun invoke(cgid: String) {
        if (cgid.isNotEmpty()) send("markInstantGamePlay cgid", cgid)
    }
}
