/*
 * Sends a non-empty cgid under the markCloudGP cgid label; ignores empty input.
 */
package app.util

internal class CloudCgidMarkAction(private val send: (String, String) -> Unit) : (String) -> Unit {
    override fun invoke(cgid: String) {
        if (cgid.isNotEmpty()) send("markCloudGP cgid", cgid)
    }
}
