/*
 * Sends a non-empty pcgm under the markCloudGP pcgm label; ignores empty input.
 */
package app.util

internal class CloudPcgmMarkAction(private val send: (String, String) -> Unit) : (String) -> Unit {
    override fun invoke(pcgm: String) {
        if (pcgm.isNotEmpty()) send("markCloudGP pcgm", pcgm)
    }
}
