/*
 * Sends a non-empty pgm under the markCloudGP pgm label; ignores empty input.
 */
package app.util

internal class CloudPgmMarkAction(private val send: (String, String) -> Unit) : (String) -> Unit {
    override fun invoke(pgm: String) {
        if (pgm.isNotEmpty()) send("markCloudGP pgm", pgm)
    }
}
