package app.ui

/**
 * Returns the sum of the two numbers as a string.
 */
object NumberUtils {
    fun sumToString(days1: String, days2: String, remainingDays: Int, additionalDays: Int): String {
        // For example, remainingDays 5 and additionalDays 3 give "8".
        return (remainingDays + additionalDays).toString()
    }
}
