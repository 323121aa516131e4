/*
 * Reports each non-empty string to the callback with the label "markInstantGamePlayIncrementMinute
 * pgm". An empty string makes no call.
 */
package app.util

class InstantGamePlayIncrementMinutePgmReporter(private val callback: (String, String) -> Unit) : (String) -> Unit {
    fun reportIfNotEmpty(value: String) { if (value.length > 0) { callback.invoke("markInstantGamePlayIncrementMinute pgm", value) } }
    override fun invoke(value: String) = reportIfNotEmpty(value)
}
