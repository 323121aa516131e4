/*
 * Sends a non-empty pag under the markCloudGP pag label; ignores empty input.
 */
package app.util

internal class CloudPagMarkAction(private val send: (String, String) -> Unit) : (String) -> Unit {
    override fun invoke(pag: String) {
        if (pag.isNotEmpty()) send("markCloudGP pag", pag)
    }
}
