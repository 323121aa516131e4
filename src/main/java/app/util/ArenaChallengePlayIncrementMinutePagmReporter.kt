/*
 * Wraps a two-argument callback so that each non-empty string is reported with the label
 * "markArenaChallengePlayIncrementMinute pagm". Empty input is ignored.
 */
package app.util

class ArenaChallengePlayIncrementMinutePagmReporter(private val callback: (String, String) -> Unit) : (String) -> Unit {
    fun reportIfNotEmpty(value: String) { if (value.length > 0) { callback.invoke("markArenaChallengePlayIncrementMinute pagm", value) } }
    override fun invoke(value: String) = reportIfNotEmpty(value)
}
