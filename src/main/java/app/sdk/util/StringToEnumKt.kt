/*
 * Converts an exact constant name to a ClaimType, or returns null for unknown names.
 */
package app.sdk.util

fun String.toEnumOrNull(): ClaimType? {
    return try {
        ClaimType.valueOf(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}
